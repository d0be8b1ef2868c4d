/*
 * Adds USERCOUPONID to the inherited COUPONID and IMG keys, so one parse fills all three.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One coupon the user holds.
 */
public class MyCouponListBean extends CouponListBean {
    @JsonProperty("USERCOUPONID")
    private String userCouponId;

    public String getUserCouponId() {
        return userCouponId;
    }
}
