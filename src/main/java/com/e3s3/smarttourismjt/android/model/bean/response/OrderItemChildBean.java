/*
 * Serializable goods line parsed by Jackson. OrderDetailChildBean extends it and adds no fields,
 * so both read the same keys.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One goods line of an order.
 */
public class OrderItemChildBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("FK_SELLERINFOID")
    private String sellerId;

    @JsonProperty("SELLERNAME")
    private String sellerName;

    @JsonProperty("IMG1")
    private String img1;

    /**
     * The name is read from TEMPLATENAME, not NAME.
     */
    @JsonProperty("TEMPLATENAME")
    private String name;

    /**
     * A double; multiplying by count, as 12.5 * 2 gives 25.0, is left to callers, since the class
     * computes no totals.
     */
    @JsonProperty("PRICE")
    private double price;

    @JsonProperty("NUM")
    private int count;

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerName() {
        return sellerName;
    }

    public String getImg1() {
        return img1;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }

    public int getCount() {
        return count;
    }
}
