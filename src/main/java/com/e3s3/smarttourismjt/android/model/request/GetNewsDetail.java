/*
 * Describes the request for one news item's detail, posted to Tour.ashx under getNewsDetail with
 * caching turned off and no login. The news id is a String with no initial value, so it is null
 * until setId is called.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取 新闻详情
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetNewsDetail extends BaseSmartRequest {

    /**
     * 新闻id
     */
    private String id;

    @Override
    public String getMethodName() {
        return "getNewsDetail";
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
