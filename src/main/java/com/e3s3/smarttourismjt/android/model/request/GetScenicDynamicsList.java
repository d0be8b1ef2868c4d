/*
 * Paged request that reports getDynamicList as its method name and adds a city id to whatever
 * paging fields BasePagingRequest supplies; the annotations mark it as not cached and not needing
 * login.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取最新动态列表
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig= CacheConfigEnum.NO)
@Login(loginConfig= LoginConfigEnum.NO)
public class GetScenicDynamicsList extends BasePagingRequest{


    /**
     * 获取方法名
     * @return 方法名
     */
    @Override
    public String getMethodName(){
        // Constant override of the base class hook. Changing it changes the method name that every
        // instance reports.
        return "getDynamicList";
    }


    /**
     * 城市ID
     **/
    private int cityId;

    /**
     * 获取城市ID
     *
     * @return 城市ID
     **/
    public int getCityId() {
        return cityId;
    }

    /**
     * 设置城市ID
     *
     * @param cityId 城市ID
     **/
    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

}
