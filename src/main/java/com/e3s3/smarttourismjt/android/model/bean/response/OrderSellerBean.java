/*
 * Serializable seller summary parsed by Jackson. It nests a list of ExpressageBean and one
 * AddressBean, and both of those are Serializable too. name and the address have setters, so a
 * chosen address can replace the parsed default after loading.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;
import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The seller of an order with its delivery ways and the user's default address (may be null).
 */
public class OrderSellerBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("ICON")
    private String icon;

    /**
     * desc is read from the DESCRIPTION key.
     */
    @JsonProperty("DESCRIPTION")
    private String desc;

    /**
     * Null, not empty, when the EXPRESSWAYLIST key is absent.
     */
    @JsonProperty("EXPRESSWAYLIST")
    private List<ExpressageBean> expresswayList;

    @JsonProperty("ADDRESSBEAN")
    private AddressBean addressBean;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public String getDesc() {
        return desc;
    }

    public List<ExpressageBean> getExpresswayList() {
        return expresswayList;
    }

    public AddressBean getAddressBean() {
        return addressBean;
    }

    public void setAddressBean(AddressBean addressBean) {
        this.addressBean = addressBean;
    }
}
