/*
 * Describes the request for the list of travel-line topics, posted to Tour.ashx under
 * getLineTopicList, cacheable and needing no login. Its only filter is an int cityId, which is 0
 * until setCityId is called.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取线路主题列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetLineTopicList extends BaseSmartRequest {

	private int cityId;

	@Override
	public String getMethodName() {
		return "getLineTopicList";
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
}
