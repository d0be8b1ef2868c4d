/*
 * Describes claiming a coupon for a user as an uncached GET that needs a login. The request names
 * the coupon and the user who takes it, and both fields are stored exactly as the setters receive
 * them.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 领取优惠券.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class HaveCoupon extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "haveCoupon";
	}

	private String couponID;

	private String userID;

	public void setCouponID(String couponID) {
		this.couponID = couponID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
