/*
 * Describes the request for one travel line's details, posted to Tour.ashx under getLineDetail,
 * cacheable and needing no login. The line id starts as an empty string, and its accessors are
 * spelled getLine_Id and setLine_Id, capitalised differently from the field line_id.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取线路详情
 * 不支持分页
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetLineDetail extends BaseSmartRequest {
    
    private String line_id = "";
    
    public GetLineDetail(){};

    @Override
    public String getMethodName() {
        return "getLineDetail";
    }

    public String getLine_Id() {
        return line_id;
    }

    public void setLine_Id(String line_Id) {
        this.line_id = line_Id;
    }
    
}
