/*
 * Request object for deleting a cart entry by ID, declared as GET with cache config NO and login
 * config YES on the same handler as the other store requests; the cart ID is the only value it
 * carries.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://code.tourguide.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class DeleteCart extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "deleteCart";
	}

	/**
	 * Stays null unless setCartID is called.
	 */
	private String cartID;

	public String getCartID() {
		return this.cartID;
	}

	public void setCartID(String cartID) {
		this.cartID = cartID;
	}
}
