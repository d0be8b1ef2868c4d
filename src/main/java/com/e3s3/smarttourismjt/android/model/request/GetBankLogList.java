/*
 * Request object carrying a createBy value under getBankLogList, declared as GET with cache config
 * NO and login config YES; it extends BaseStoreRequest rather than the BaseSmartStoreRequest that
 * the other store requests here use.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

@ApiProvider(url = "http://code.tourguide.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class GetBankLogList extends BaseStoreRequest {

	@Override
	public String getMethodName() {
		return "getBankLogList";
	}

	/**
	 * Null until setCreateBy is called.
	 */
	private String createBy;

	public String getCreateBy() {
		return createBy;
	}

	public void setCreateBy(String createBy) {
		this.createBy = createBy;
	}

}
