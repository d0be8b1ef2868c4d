/*
 * Describes signing up to the store as an uncached GET that needs no login. It carries the user
 * name, email, password and client type, and its last two fields match those of LoginStore.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 注册: creates the user and opens a session.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class RegisterStore extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "registerStore";
	}

	private String userName;

	private String email;

	private String password;

	private String clientType;

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setClientType(String clientType) {
		this.clientType = clientType;
	}
}
