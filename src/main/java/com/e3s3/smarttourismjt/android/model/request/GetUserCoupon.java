/*
 * Describes fetching a page of the user's own coupons by state. It needs a login and, unlike the
 * other coupon requests here, is marked as cacheable.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 我的优惠券: state 0 usable, 1 used or expired, a page at a time.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.YES)
public class GetUserCoupon extends BaseStoreRequest {
	@Override
	public String getMethodName() {
		return "getUserCoupon";
	}

	private String userID;

	/**
	 * Stays 0, the usable list, when setState is never called.
	 */
	private int state;

	public void setUserID(String userID) {
		this.userID = userID;
	}

	public void setState(int state) {
		this.state = state;
	}
}
