/*
 * Describes a feedback message, sent as an uncached GET that needs no login. Besides the text, it
 * carries the app id and version, the user's name and id, a device description, the OS version and
 * a contact for the sender.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 咨询投诉.
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class Addfeedback extends BaseSmartRequest {
	@Override
	public String getMethodName() {
		return "addfeedback";
	}

	private String appId;

	private String appVersion;

	private String content;

	private String userName;

	private String userId;

	private String phoneDesc;

	private String osVersion;

	/**
	 * A way to reach the sender, kept apart from the account fields userName and userId.
	 */
	private String userContact;

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setAppVersion(String appVersion) {
		this.appVersion = appVersion;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public void setPhoneDesc(String phoneDesc) {
		this.phoneDesc = phoneDesc;
	}

	public void setOsVersion(String osVersion) {
		this.osVersion = osVersion;
	}

	public void setUserContact(String userContact) {
		this.userContact = userContact;
	}
}
