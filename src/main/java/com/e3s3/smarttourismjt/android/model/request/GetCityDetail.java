/*
 * Request object for a city's details, sent under getCityDetail with cache config YES and login
 * config NO; the city ID is its only parameter.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

@ApiProvider(url = "http://www.tourguide.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetCityDetail extends BaseSmartRequest {
	@Override
	public String getMethodName() {
		return "getCityDetail";
	}

	/**
	 * Reads 0 when never set, since it is a primitive int.
	 */
	private int cityId;

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
}
