/*
 * Describes the paged scenic-spot search posted to Tour.ashx under searchscenicSpotList, cacheable
 * and open without login. Callers narrow it with text filters (spot id, name, type list,
 * ordering), which start as empty strings. They can also set int filters (area, star, city,
 * featured flag), which start at 0. parentId is the only field that starts as null.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取 景点列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetScenicAreasList extends BasePagingRequest {

    /**
     * 景点id
     */
    private String scenicId="";
    /**
     * 父级id
     */
    private String parentId=null;
    /**
     * 景点名称
     */
    private String scenicSpot="";
    /**
     * 景点类型 0为不限，可为空。 多个类型时用英文逗号（,）分割。
     */
    private String scenicSpotTypeID="";
    /**
     * 景点区域id
     */
    private int scenicSpotAreaID;
    /**
     * 景点星级 0-5星
     */
    private int scenicStar;
    /**
     * 数据来源（城市代码）
     */
    private int cityID;
    /**
     * 排序方式 0:默认 ; 1:评论数 ; 2:面积规模 ; 3:景点等级
     */
    private String orderBy="";
    /**
     * 是否推荐 0：否     1：是
     */
    private int isFeature;

    @Override
    public String getMethodName() {
        return "searchscenicSpotList";
    }

    public String getScenicId() {
        return scenicId;
    }

    public void setScenicId(String scenicId) {
        this.scenicId = scenicId;
    }

    public String getParentId() {
        return parentId;
    }

    /**
     * Accepts null, which is also the field's initial value.
     */
    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getScenicSpot() {
        return scenicSpot;
    }

    public void setScenicSpot(String scenicSpot) {
        this.scenicSpot = scenicSpot;
    }

    public String getScenicSpotTypeID() {
        return scenicSpotTypeID;
    }

    /**
     * Stored as one String, so a list such as "1,3" must be joined by the caller; this setter does
     * no splitting or checking.
     */
    public void setScenicSpotTypeID(String scenicSpotTypeID) {
        this.scenicSpotTypeID = scenicSpotTypeID;
    }

    public int getScenicSpotAreaID() {
        return scenicSpotAreaID;
    }

    public void setScenicSpotAreaID(int scenicSpotAreaID) {
        this.scenicSpotAreaID = scenicSpotAreaID;
    }

    public int getScenicStar() {
        return scenicStar;
    }

    /**
     * No range check, so values outside 0 to 5 pass through unchanged.
     */
    public void setScenicStar(int scenicStar) {
        this.scenicStar = scenicStar;
    }

    public int getCityID() {
        return cityID;
    }

    public void setCityID(int cityID) {
        this.cityID = cityID;
    }

    public String getOrderBy() {
        return orderBy;
    }

    /**
     * Takes the code as a String, for example "1" to order by review count as the field comment
     * lists; it is not checked against the listed codes.
     */
    public void setOrderBy(String orderBy) {
        this.orderBy = orderBy;
    }

    public int getIsFeature() {
        return isFeature;
    }

    /**
     * Not limited to 0 or 1; any int is stored as given.
     */
    public void setIsFeature(int isFeature) {
        this.isFeature = isFeature;
    }
}
