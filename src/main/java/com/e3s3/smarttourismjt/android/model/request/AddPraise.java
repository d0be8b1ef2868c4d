/*
 * Describes a praise request for an object. The annotations mark it as an uncached GET that needs
 * no login, and getMethodName names the remote method. The id and type setters fill in the object
 * and its kind before the request is sent.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 点赞: type 2 hotel, 4 scenic area.
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Statistics.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class AddPraise extends BaseSmartRequest {
	@Override
	public String getMethodName() {
		return "addPraise";
	}

	private String id;

	private int type;

	public void setId(String id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}
}
