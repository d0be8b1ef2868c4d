/*
 * Describes fetching one coupon's details as an uncached GET that needs no login. couponID picks
 * the coupon, and userID lets the reply say whether that user already holds it.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 优惠券详情; userID ("" when logged out) tells whether the user holds it.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetCouponByID extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "getCouponByID";
	}

	private String couponID;

	/**
	 * Set to an empty string for a logged-out user, since the request itself needs no login.
	 */
	private String userID;

	public void setCouponID(String couponID) {
		this.couponID = couponID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
