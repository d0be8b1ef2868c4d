/*
 * Describes the online-store request for a user's points by user id, sent as a GET to search.ashx
 * under getPersonByID, with caching turned off and login required. userID is a String that stays
 * null until setUserID is called.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 在线商城 根据用户id获取积分
 */
@ApiProvider(url = "http://code.tour-portal.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.YES)
public class GetPersonByID extends BaseSmartStoreRequest {

    /**
     * 用户id
     */
    private String userID;

    @Override
    public String getMethodName() {
        return "getPersonByID";
    }

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }
}
