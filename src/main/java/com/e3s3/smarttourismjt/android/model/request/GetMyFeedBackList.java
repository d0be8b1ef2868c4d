/*
 * Paged request to Tour.ashx under the method name getfeedbacklist, marked cacheable; it adds no
 * fields and carries no login annotation.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.enums.CacheConfigEnum;

@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
public class GetMyFeedBackList extends BasePagingRequest{

	@Override
	public String getMethodName() {
		return "getfeedbacklist";
	}

}
