/*
 * Request on BaseSmartRequest with no fields of its own that reports addUserPic as its method
 * name. It is marked cacheable and login-free.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 上传用户图片
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig= LoginConfigEnum.NO)
public class UploadPictureRequest extends BaseSmartRequest{


    /**
     * 获取方法名
     * @return 获取方法名
     */
    @Override
    public String getMethodName(){
        // Every other value the request carries comes from BaseSmartRequest.
        return "addUserPic";
    }
}
