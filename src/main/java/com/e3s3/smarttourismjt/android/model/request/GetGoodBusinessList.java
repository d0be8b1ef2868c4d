/*
 * Paged request for the details of one product, sent under getProductsDetail with cache config NO
 * and login config NO; it extends BasePagingRequest and adds only the product ID.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

@ApiProvider(url = "http://www.tourguide.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetGoodBusinessList extends BasePagingRequest {

	@Override
	public String getMethodName() {
		return "getProductsDetail";
	}

	/**
	 * Empty until set, so getProductId returns "" rather than null by default.
	 */
	private String productId = "";

	public String getProductId() {
		return productId;
	}

	public void setProductId(String productId) {
		this.productId = productId;
	}

}
