/*
 * Describes changing a password as an uncached GET that needs a login. It carries the old and new
 * passwords and createBy, the user whose password changes.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 修改密码: the old password must match.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class UpdatePassword extends BaseSmartStoreRequest {
	@Override
	public String getMethodName() {
		return "updatePassword";
	}

	private String oldpwd;

	private String newpwd;

	private String createBy;

	public void setOldpwd(String oldpwd) {
		this.oldpwd = oldpwd;
	}

	public void setNewpwd(String newpwd) {
		this.newpwd = newpwd;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}
}
