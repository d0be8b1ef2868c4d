/*
 * Jackson fills only ORDERNO here; no other key of the reply has a field in this class.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A new order.
 */
public class OrderBean {
    @JsonProperty("ORDERNO")
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }
}
