/*
 * Read-only coupon parsed by Jackson. MyCouponBean extends it with its own keys, so the fields
 * here are shared by both.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A coupon in detail; isHave is 1 when the user holds it.
 */
public class CouponBean {
    @JsonProperty("NAME")
    private String name;

    /**
     * The expiry is kept as the sent string; nothing here parses it as a date.
     */
    @JsonProperty("EFFECTIVETO")
    private String effectiveTo;

    @JsonProperty("DESCRIPTION")
    private String description;

    @JsonProperty("IMG")
    private String img;

    /**
     * An int flag that is 0 when the key is missing, which reads the same as not held.
     */
    @JsonProperty("ISHAVE")
    private int isHave;

    @JsonProperty("SELLERID")
    private String sellerId;

    public String getName() {
        return name;
    }

    public String getEffectiveTo() {
        return effectiveTo;
    }

    public String getDescription() {
        return description;
    }

    public String getImg() {
        return img;
    }

    public int getIsHave() {
        return isHave;
    }

    public String getSellerId() {
        return sellerId;
    }
}
