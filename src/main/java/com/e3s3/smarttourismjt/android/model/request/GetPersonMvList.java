/*
 * Paged request to Tour.ashx under GetPersonMvList, marked cacheable and adding no fields; its
 * method name starts with a capital letter, unlike the other names here.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.enums.CacheConfigEnum;

/**
 * 获取首页视频滚动播放列表
 */
@ApiProvider(url = "http://www.tour-portal.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig = CacheConfigEnum.YES)
public class GetPersonMvList extends BasePagingRequest {

    @Override
    public String getMethodName() {
        return "GetPersonMvList";
    }
}
