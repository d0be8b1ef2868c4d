/*
 * Describes the paged news-list request for Tour.ashx under getNewsList, cacheable and open
 * without login. It carries three int filters: news type, client platform type and city id. Each
 * is 0 until its setter runs.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取 新闻 列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetNewsList extends BasePagingRequest {

    /**
     * 新闻的类型
     */
    private int newsType;

    /**
     * 对应手机客户端平台
     */
    private int platformType;

    private int cityId;

    /**
     * The operation name is constant, so the request varies only by the three filters and whatever
     * the base class adds.
     */
    @Override
    public String getMethodName() {
        return "getNewsList";
    }

    public int getPlatformType() {
        return platformType;
    }

    public void setPlatformType(int platformType) {
        this.platformType = platformType;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getNewsType() {
        return newsType;
    }

    public void setNewsType(int newsType) {
        this.newsType = newsType;
    }
}
