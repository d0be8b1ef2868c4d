/*
 * Paged list request for play entries under getPlayList, with cache config YES and login config
 * NO. It carries filters for division, type, a feature flag, ordering, keyword and city. The int
 * fields read 0 and the string fields read "" when never set, so an unset filter reaches the
 * getters as those defaults rather than as null.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

@ApiProvider(url = "http://www.tourguide.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetEntertainmentsList extends BasePagingRequest {

	@Override
	public String getMethodName() {
		return "getPlayList";
	}

	private int divisionId;

	public int getDivisionId() {
		return divisionId;
	}

	public void setDivisionId(int divisionId) {
		this.divisionId = divisionId;
	}

	private int typeId;

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	/**
	 * Held as an int, not a boolean; the code gives no meaning to values beyond the default 0.
	 */
	private int isFeature;

	public int getIsFeature() {
		return isFeature;
	}

	public void setIsFeature(int isFeature) {
		this.isFeature = isFeature;
	}

	/**
	 * The empty default makes the getter return "" rather than null when no order is chosen.
	 */
	private String orderBy = "";

	public String getOrderBy() {
		return orderBy;
	}

	public void setOrderBy(String orderBy) {
		this.orderBy = orderBy;
	}

	private String keyWord = "";

	public String getKeyWord() {
		return keyWord;
	}

	public void setKeyWord(String keyWord) {
		this.keyWord = keyWord;
	}

	private int cityId;

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

}
