/*
 * Request named getSellerDetail that extends the paging base and adds a seller id as a string. It
 * is marked cacheable and login-free.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 获取商家详情
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig= CacheConfigEnum.YES)
@Login(loginConfig= LoginConfigEnum.NO)
public class GetSellerDetail extends BasePagingRequest {


    /**
     * 获取方法名
     * @return 方法名
     */
    @Override
    public String getMethodName(){
        return "getSellerDetail";
    }

    /**
     * Null until setSellerId is called; setSellerId does not check the value it is given.
     */
    private String sellerId;

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }
}
