/*
 * Describes a paged hotel-list query sent to Tour.ashx under the method name getHotelList, marked
 * cacheable and needing no login. Callers fill the filters through the setters before the request
 * is used. The int filters (division, city, type, star, featured, recommended) start at 0, and the
 * two text filters start as empty strings, so an unset filter is never null. Paging comes from the
 * BasePagingRequest it extends.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取 酒店 列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetHotelsList extends BasePagingRequest {

    /**
     * 目的地ID 可以不填
     */
    private int divisionId;

    private int cityId;

    private int typeId;

    private int star;

    private int isFeature;

    /**
     * Starts as an empty string rather than null; setOrderBy stores whatever it is given,
     * including null, without checking.
     */
    private String orderBy= "";

    private String keyWord="";

    private int isRecommend;

    @Override
    public String getMethodName() {
        // A fixed operation name that does not depend on any of the filter values.
        return "getHotelList";
    }

    public int getDivisionId() {
        return divisionId;
    }

    public void setDivisionId(int divisionId) {
        this.divisionId = divisionId;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public int getStar() {
        return star;
    }

    public void setStar(int star) {
        this.star = star;
    }

    public int getIsFeature() {
        return isFeature;
    }

    public void setIsFeature(int isFeature) {
        this.isFeature = isFeature;
    }

    public String getOrderBy() {
        return orderBy;
    }

    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public String getKeyWord() {
        return keyWord;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(int isRecommend) {
        this.isRecommend = isRecommend;
    }
}
