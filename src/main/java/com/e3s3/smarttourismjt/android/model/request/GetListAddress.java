/*
 * Describes the online-store request for a user's address list, sent as a GET to search.ashx under
 * getListAddress, with caching turned off and login required. The createBy field holds the user
 * name and stays null until setCreateBy is called. The class extends BaseStoreRequest rather than
 * BaseSmartStoreRequest.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 在线商城获取 地址 列表
 */
@ApiProvider(url = "http://code.tour-portal.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.YES)
public class GetListAddress extends BaseStoreRequest {

    /**
     * 用户名
     */
    private String createBy;

    @Override
    public String getMethodName() {
        return "getListAddress";
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }
}
