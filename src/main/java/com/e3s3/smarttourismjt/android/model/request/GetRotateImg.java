/*
 * Describes the request for home-page carousel images, sent as a GET to search.ashx under
 * getRotateImg, cacheable and needing no login. The carousel type is the only filter this class
 * adds, and it is an int that stays 0 until setRotateType is called.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 获取 首页 图片
 */
@ApiProvider(url = "http://code.tour-portal.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetRotateImg extends BaseSmartStoreRequest {

    /**
     * 轮播图类型
     */
    private int rotateType;

    public int getRotateType() {
        return rotateType;
    }

    public void setRotateType(int rotateType) {
        this.rotateType = rotateType;
    }

    @Override
    public String getMethodName() {
        return "getRotateImg";
    }
}
