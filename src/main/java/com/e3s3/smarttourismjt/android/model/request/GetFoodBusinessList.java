/*
 * Paged request for the details of one food entry, sent under getFoodDetail with cache config NO
 * and login config NO; it extends BasePagingRequest and adds only the food ID.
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
public class GetFoodBusinessList extends BasePagingRequest {

	@Override
	public String getMethodName() {
		return "getFoodDetail";
	}

	/**
	 * The empty-string default keeps the getter from returning null until a caller passes null.
	 */
	private String foodId = "";

	public String getFoodId() {
		return foodId;
	}

	public void setFoodId(String foodId) {
		this.foodId = foodId;
	}

}
