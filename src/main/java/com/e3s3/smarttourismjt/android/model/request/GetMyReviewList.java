/*
 * Paged request to Statistics.ashx under getpersonreviewlist, marked cacheable.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.enums.CacheConfigEnum;

@ApiProvider(url = "http://www.tour-portal.example/ajax/Statistics.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
public class GetMyReviewList extends BasePagingRequest{

	/**
	 * Starts as an empty string; only setType writes it, and the class defines no getter for it.
	 */
	private String type = "";
	
	@Override
	public String getMethodName() {
		return "getpersonreviewlist";
	}

	public void setType(String type) {
		this.type = type;
	}

}
