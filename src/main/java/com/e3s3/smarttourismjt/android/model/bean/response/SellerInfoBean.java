/*
 * Read-only seller row parsed by Jackson. category and firstCategory come from two separate keys
 * and are returned as sent; the class does not relate them.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A seller of the mall.
 */
public class SellerInfoBean {
    /**
     * CouponBean also reads a key with this same name, SELLERID.
     */
    @JsonProperty("SELLERID")
    private String sellerId;

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("ICON")
    private String icon;

    @JsonProperty("CATEGORY")
    private String cateGory;

    @JsonProperty("FIRSTCATEGORY")
    private String firstCategory;

    public String getSellerId() {
        return sellerId;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getCateGory() {
        return cateGory;
    }

    public String getFirstCategory() {
        return firstCategory;
    }
}
