/*
 * Describes the online-store request that fetches one order by its order number, sent as a GET to
 * search.ashx under getOrderByNo, with caching turned off and login required. orderNo has no
 * initial value and stays null until setOrderNo is called.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 在线商城 根据订单号获取 订单
 */
@ApiProvider(url = "http://code.tour-portal.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.NO, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.YES)
public class GetOrderByNo extends BaseSmartStoreRequest {

    /**
     * 订单编号
     */
    private String orderNo;

    @Override
    public String getMethodName() {
        return "getOrderByNo";
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }
}
