/*
 * Describes the paged request for places near a coordinate, posted to Tour.ashx under
 * getPeripheryList with no login and no InterfaceAttribute annotation. Callers set type, city,
 * longitude, latitude, distance and keyword through setters that have no getters. The coordinates
 * and the keyword are Strings that stay null unless set. The ints start at 0, so an unset typeId
 * already means type 0 in the field comment's list.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取 周边列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@Login(loginConfig = LoginConfigEnum.NO)
public class GetPeripheryList extends BasePagingRequest {

    /**
     * 类型
     * 0：特色美食   1：娱乐购物
     */
    private int typeId;
    /**
     * 区划
     */
    private int cityId;
    /**
     * 经度
     */
    private String longitude;
    /**
     * 纬度
     */
    private String latitude;
    /**
     * 距离
     */
    private int distance;
    /**
     * 关键字 （可为空）
     */
    private String keyWord;

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    public String getMethodName() {
        return "getPeripheryList";
    }
}
