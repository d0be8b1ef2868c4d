/*
 * Read-only, Serializable delivery option parsed by Jackson and held in the list inside
 * OrderSellerBean.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One delivery way of a seller.
 */
public class ExpressageBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("EXPRESSWAYID")
    private String expressWayId;

    @JsonProperty("NAME")
    private String name;

    /**
     * A double, so summing prices can show binary rounding, as 0.1 + 0.2 gives
     * 0.30000000000000004.
     */
    @JsonProperty("PRICE")
    private double price;

    public String getExpressWayId() {
        return expressWayId;
    }

    public String getName() {
        return name;
    }

    public double getPrice() {
        return price;
    }
}
