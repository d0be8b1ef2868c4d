/*
 * Describes logging in to the store. It is an uncached GET and, being the login itself, is marked
 * as needing none. It carries the login name, the password and a client type.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 登录: checks the name and password and opens a session.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class LoginStore extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "loginStore";
	}

	private String loginName;

	private String password;

	/**
	 * Stored as whatever string the caller passes; this class fixes no value for it.
	 */
	private String clientType;

	public void setLoginName(String loginName) {
		this.loginName = loginName;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
}
