package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A coupon the user holds, in detail: status 1 is used, beoverdue 1 expired.
 */
public class MyCouponBean extends CouponBean {
    @JsonProperty("CODE")
    private String code;

    @JsonProperty("STATUS")
    private int status;

    @JsonProperty("BEOVERDUE")
    private int beoverdue;

    public String getCode() {
        return code;
    }

    public int getStatus() {
        return status;
    }

    public int getBeoverdue() {
        return beoverdue;
    }
}
