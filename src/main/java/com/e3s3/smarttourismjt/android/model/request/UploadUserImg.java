/*
 * Uncached, login-free request on BaseSmartStoreRequest that reports uploadUserImg and carries a
 * person id string. It sets no request type, unlike the other store requests here, which declare
 * GET.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 上传用户头像
 */
@ApiProvider(url = "http://code.tour-service.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig= CacheConfigEnum.NO)
@Login(loginConfig= LoginConfigEnum.NO)
public class UploadUserImg extends BaseSmartStoreRequest {


    /**
     * 获取方法名
     * @return  方法名
     */
    @Override
    public String getMethodName() {
        return "uploadUserImg";
    }

    /**
     * Null until setPersonID is called; the value is not checked.
     */
    private String personID;

    public String getPersonID() {
        return personID;
    }

    public void setPersonID(String personID) {
        this.personID = personID;
    }
}
