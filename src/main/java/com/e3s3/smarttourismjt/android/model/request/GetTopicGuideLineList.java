/*
 * Cacheable, login-free request on BaseSmartRequest that reports getTopicLineList as its method
 * name and carries a topic id string. Its class comment ties it to the play routes shown on a
 * scenic spot's detail.
 */
package com.e3s3.smarttourismjt.android.model.request;

import com.e3s3.framework.annotation.ApiProvider;
import com.e3s3.framework.annotation.InterfaceAttribute;
import com.e3s3.framework.annotation.Login;
import com.e3s3.framework.enums.CacheConfigEnum;
import com.e3s3.framework.enums.LoginConfigEnum;

/**
 * 景点详情  游玩路线
 */
@ApiProvider(url = "http://www.tour-service.example/ajax/Tour.ashx")
@InterfaceAttribute(cacheConfig= CacheConfigEnum.YES)
@Login(loginConfig= LoginConfigEnum.NO)
public class GetTopicGuideLineList extends BaseSmartRequest{


    /**
     * 获取方法名
     * @return 方法名
     */
    @Override
    public String getMethodName(){
        return "getTopicLineList";
    }

    /**
     * Has no default value, so it stays null until setTopic_Id runs.
     */
    private String topic_Id ;

    public String getTopic_Id() {
        return topic_Id;
    }

    public void setTopic_Id(String topic_Id) {
        this.topic_Id = topic_Id;
    }
}
