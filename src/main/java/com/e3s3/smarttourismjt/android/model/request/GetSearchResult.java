/*
 * Paged search request named getSearchResult that carries a keyword and a type id, set through
 * upper-case accessors. It also holds three fields fixed at construction: appType 3, code and
 * cityId copied from DataConfig.CITY_ID. Only a no-login marker is given; no cache attribute is
 * set.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.smarttourismjt.common.config.DataConfig;

/**
 * 获取搜索结果
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@Login(loginConfig = LoginConfigEnum.NO)
public class GetSearchResult extends BasePagingRequest {


    /**
     * 获取方法名
     *
     * @return 方法名
     */
    @Override
    public String getMethodName() {
        return "getSearchResult";
    }


    /**
     * key
     **/
    private String keyWord;
    /**
     * TYPEID
     **/
    private int typeId;


    /**
     * This class has no accessor for this field, so each instance keeps 3 for its whole life.
     */
    private int appType = 3;
    private String code = "";
    /**
     * Read once when the object is built, so a later change to DataConfig.CITY_ID does not reach a
     * request that already exists.
     */
    private int cityId = DataConfig.CITY_ID;

    /**
     * 获取key
     * @return key
     **/
    public String getKEY() {
        return keyWord;
    }


    /**
     * 获取type
     * @return type
     **/
    public int getTYPEID() {
        return typeId;
    }


    /**
     * 设置key
     * @param kEY key
     **/
    public void setKEY(String kEY) {
        // Writes keyWord despite the KEY name, and getKEY reads the same field; null is stored as
        // given.
        keyWord = kEY;
    }


    /**
     * 设置type
     * @param tYPEID type
     **/
    public void setTYPEID(int tYPEID) {
        typeId = tYPEID;
    }


}
