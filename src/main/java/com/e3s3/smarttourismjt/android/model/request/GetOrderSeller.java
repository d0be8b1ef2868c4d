/*
 * Describes fetching a seller's order data as an uncached GET that needs a login. sellerID picks
 * the seller, and userID picks the user whose default address comes back together with the
 * seller's delivery ways.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 订单的商家: its delivery ways and the user's default address.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class GetOrderSeller extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "getOrderSeller";
	}

	private String sellerID;

	private String userID;

	public void setSellerID(String sellerID) {
		this.sellerID = sellerID;
	}

	public void setUserID(String userID) {
		this.userID = userID;
	}
}
