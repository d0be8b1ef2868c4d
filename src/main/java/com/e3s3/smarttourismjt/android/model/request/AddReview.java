/*
 * Describes posting a review of an object. Unlike praise, it is an uncached GET marked as needing
 * a login. The setters fill in the object id, its kind, the review text and the star count.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 发表点评: star 1-5 on object id of the given type.
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Statistics.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.YES)
public class AddReview extends BaseSmartRequest {
	@Override
	public String getMethodName() {
		return "addReview";
	}

	private String id;

	private int type;

	private String content;

	/**
	 * The setter stores whatever int it is given; nothing here checks the range.
	 */
	private int star;

	public void setId(String id) {
		this.id = id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setStar(int star) {
		this.star = star;
	}
}
