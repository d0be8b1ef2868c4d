/*
 * Uncached GET request named giveUpUserCoupon on BaseSmartStoreRequest that carries a user coupon
 * id. Unlike GetUserCouponByID, which has the same field, it is marked as needing login.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * Cache NO with login YES, the same pairing used by the order payment, recharge, address and cart
 * requests in this package.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.YES)
public class GiveUpUserCoupon extends BaseSmartStoreRequest {


	/**
	 * 获取方法名
	 * @return  方法名
	 */
	@Override
	public String getMethodName() {
		return "giveUpUserCoupon";
	}
	
	
	/**
	 * UserCouponID 
	 **/
	private String userCouponID ;


	/**
	 * 获取UserCouponID 
	 * @return  UserCouponID 
	 **/
	public String getUserCouponID() {
		return userCouponID;
	}
	
	
	/**
	 * 设置UserCouponID 
	 * @param userCouponID  UserCouponID 
	 **/
	public void setUserCouponID(String userCouponID) {
		// Null is stored as given.
		this.userCouponID = userCouponID;
	}


}
