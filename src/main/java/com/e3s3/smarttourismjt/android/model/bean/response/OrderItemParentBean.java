/*
 * Base of OrderDetailBean; Jackson parses its four keys in any subclass. status and isRefund are
 * the only fields with setters, so a held order can have its state changed locally while the rest
 * stays as parsed.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The fields of an order that the list and the detail share.
 */
public class OrderItemParentBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ORDERNO")
    private String orderNo;

    @JsonProperty("CREATEDDT")
    private String createdDt;

    /**
     * Both status and isRefund are ints, and each is 0 when its key is absent.
     */
    @JsonProperty("STATUS")
    private int status;

    @JsonProperty("ISREFUND")
    private int isRefund;

    public String getOrderNo() {
        return orderNo;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getIsRefund() {
        return isRefund;
    }

    public void setIsRefund(int isRefund) {
        this.isRefund = isRefund;
    }
}
