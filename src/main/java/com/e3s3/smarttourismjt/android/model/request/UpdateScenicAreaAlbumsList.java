/*
 * Login-free request on BaseSmartRequest that reports getScenicSpotImgList and carries
 * create_time, described as the last update time, as a string. No cache attribute is set on it.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 更新景区图集
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@Login(loginConfig= LoginConfigEnum.NO)
public class UpdateScenicAreaAlbumsList extends BaseSmartRequest{


    /**
     * 获取方法名
     * @return 方法名
     */
    @Override
    public String getMethodName(){
        return "getScenicSpotImgList";
    }

    /**
     * 上次更新时间
     **/
    private String create_time ;


    /**
     * 获取上次更新时间
     * @return  更新时间
     **/
    public String getCreate_time() {
        return create_time;
    }


    /**
     * 设置更新时间
     * @param create_time  更新时间
     **/
    public void setCreate_time(String create_time) {
        // Kept as a raw string; no date format is parsed or checked here.
        this.create_time = create_time;
    }


}
