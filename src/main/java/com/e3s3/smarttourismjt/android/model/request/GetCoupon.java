/*
 * Describes fetching a page of coupons. It is an uncached GET that needs no login and is built on
 * BaseStoreRequest rather than BaseSmartStoreRequest. The validity window is given as two date
 * strings.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 优惠券列表, a page at a time.
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(value = RequestTypeEnum.GET, cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetCoupon extends BaseStoreRequest {
	@Override
	public String getMethodName() {
		return "getCoupon";
	}

	/**
	 * Kept as plain text, so the format must be the one the server expects; nothing here parses or
	 * checks it.
	 */
	private String effectiveFrom;

	private String effectiveTo;

	public void setEffectiveFrom(String effectiveFrom) {
		this.effectiveFrom = effectiveFrom;
	}

	public void setEffectiveTo(String effectiveTo) {
		this.effectiveTo = effectiveTo;
	}
}
