/*
 * Jackson maps each upper-case key named in @JsonProperty onto its private field, so a key missing
 * from the reply leaves that field null or 0. Only name, phone and email have setters; the id,
 * address, area and default flag are read-only once parsed.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A delivery address of the user.
 */
public class AddressBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ADDRESSID")
    private String addressId;

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("PHONE")
    private String phone;

    @JsonProperty("EMAIL")
    private String email;

    @JsonProperty("ADDRESS")
    private String address;

    /**
     * area is numeric and areaName holds its text; they come from two separate keys.
     */
    @JsonProperty("AREA")
    private int area;

    @JsonProperty("AREANAME")
    private String areaName;

    /**
     * An int flag, not a boolean, so callers compare it against a number; 0 when the key is
     * absent.
     */
    @JsonProperty("ISDEFAULT")
    private int isDefault;

    public String getAddressId() {
        return addressId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getAddress() {
        return address;
    }

    public int getArea() {
        return area;
    }

    public String getAreaName() {
        return areaName;
    }

    public int getIsDefault() {
        return isDefault;
    }
}
