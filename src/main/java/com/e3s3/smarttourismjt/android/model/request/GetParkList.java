/*
 * Describes a GET request to the V_PARK_INFO.aspx service, with caching turned off and no login.
 * It extends BaseRequest directly and overrides three hooks. The URL comes unchanged from the
 * superclass, the method name is an empty string, and the parameters are a new, empty
 * RequestParams.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;
import com.e3s3.framework.requrest.BaseRequest;
import com.loopj.android.http.RequestParams;

@ApiProvider(url = "http://lots.service.example/V_PARK_INFO.aspx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetParkList extends BaseRequest {
    
    @Override
    public String getUrl() {
        return super.getUrl();
    }

    @Override
    public String getMethodName() {
        return "";
    }

    @Override
    public RequestParams getRequestParams() {
        // Each call builds a new RequestParams and adds nothing to it, so nothing carries over
        // between calls.
        return new RequestParams();
    }
}
