/*
 * Request object for password recovery that carries an email and a user account, declared as POST
 * with login config NO; unlike the store requests here, it extends BaseSmartRequest and targets a
 * user-info handler.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://www.tourguide.example/ajax/UserInfo.ashx")
@InterfaceAttribute(RequestTypeEnum.POST)
@Login(loginConfig = LoginConfigEnum.NO)
public class FindPassword extends BaseSmartRequest {

	@Override
	public String getMethodName() {
		return "findpassword";
	}

	/**
	 * Both fields start null, and the setters and getters pass values through unchanged.
	 */
	private String email;
	private String userAccount;

	public void setEmail(String email) {
		this.email = email;
	}

	public void setUserAccount(String userAccount) {
		this.userAccount = userAccount;
	}

	public String getEmail() {
		return email;
	}

	public String getUserAccount() {
		return userAccount;
	}

}
