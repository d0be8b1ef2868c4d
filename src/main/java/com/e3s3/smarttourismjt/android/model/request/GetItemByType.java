/*
 * Describes the online-store request for the home-page item list, sent as a GET to search.ashx
 * under the method name getItemByType, cacheable and needing no login. Its one filter, itemtype,
 * is a String with no initial value, so it stays null unless setItemtype is called.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;
import com.e3s3.framework.enums.RequestTypeEnum;

/**
 * 在线商城 首页 商品列表
 */
@ApiProvider(url = "http://code.tour-portal.example/handler/search.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES, value = RequestTypeEnum.GET)
@Login(loginConfig = LoginConfigEnum.NO)
public class GetItemByType extends BaseSmartStoreRequest {

    /**
     * 商品的类型
     */
    private String itemtype;

    @Override
    public String getMethodName() {
        return "getItemByType";
    }

    public String getItemtype() {
        return itemtype;
    }

    public void setItemtype(String itemtype) {
        this.itemtype = itemtype;
    }
}
