/*
 * Minimal list entry parsed by Jackson. MyCouponListBean extends it and adds the held coupon's own
 * id.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One coupon of the coupon list.
 */
public class CouponListBean {
    @JsonProperty("COUPONID")
    private String couponId;

    @JsonProperty("IMG")
    private String img;

    public String getCouponId() {
        return couponId;
    }

    public String getImg() {
        return img;
    }
}
