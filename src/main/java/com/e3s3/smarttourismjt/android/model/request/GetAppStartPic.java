/*
 * Request object that sends a city ID under the method name getcityHome, with login config NO; it
 * is the only request in this group without an @InterfaceAttribute annotation.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.LoginConfigEnum;

@ApiProvider(url = "http://www.tourguide.example/ajax/Tour.ashx")
@Login(loginConfig = LoginConfigEnum.NO)
public class GetAppStartPic extends BaseSmartRequest {
	/**
	 * Primitive int, so it reads 0 until setCityId runs.
	 */
	private int cityId;

	@Override
	public String getMethodName() {
		return "getcityHome";
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

}
