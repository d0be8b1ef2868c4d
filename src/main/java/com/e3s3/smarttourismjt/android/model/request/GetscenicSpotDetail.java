/*
 * Cacheable, login-free request on BaseSmartRequest that carries one scenic spot id string. It
 * reports getscenicSpotDetail, with a lower-case s as in the class name.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 景点详情接口
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig= CacheConfigEnum.YES)
@Login(loginConfig= LoginConfigEnum.NO)
public class GetscenicSpotDetail extends BaseSmartRequest{


    /**
     * 获取方法名
     * @return 方法名
     */
    @Override
    public String getMethodName(){
        // Spelling and case are kept exactly as written; altering them changes the name that every
        // instance reports.
        return "getscenicSpotDetail";
    }


    /**
     * scenicSpot_Id
     **/
    private String scenicSpotId ;


    /**
     * 获取scenicSpotId
     * @return  scenicSpotId
     **/
    public String getScenicSpotId() {
        return scenicSpotId;
    }


    /**
     * 设置scenicSpot
     * @param scenicSpotId  scenicSpotId
     **/
    public void setScenicSpotId(String scenicSpotId) {
        // No validation; the id is stored as given.
        this.scenicSpotId = scenicSpotId;
    }


}
