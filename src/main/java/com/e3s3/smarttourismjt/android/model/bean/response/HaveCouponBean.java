package com.e3s3.smarttourismjt.android.model.bean.response;

/**
 * The answer to a coupon claim.
 */
public class HaveCouponBean {
}
