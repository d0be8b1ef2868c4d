/*
 * Login-free request on BaseSmartRequest that reports getScenicSpotList and carries modify_time,
 * described as the previous update time, as a string. No cache attribute is set on it.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 更新景区列表
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@Login(loginConfig= LoginConfigEnum.NO)
public class UpdateScenicAreasList extends BaseSmartRequest{


    /**
     * 获取方法名
     * @return 方法名
     */
    @Override
    public String getMethodName(){
        return "getScenicSpotList";
    }

    /**
     * 上一次更新时间
     **/
    private String modify_time ;


    /**
     * 获取上一次更新时间
     * @return 上一次更新时间
     **/
    public String getModify_time() {
        return modify_time;
    }


    /**
     * 设置更新时间
     * @param modify_time 更新时间
     **/
    public void setModify_time(String modify_time) {
        // Stored unparsed; any format, and null, is accepted.
        this.modify_time = modify_time;
    }

}
