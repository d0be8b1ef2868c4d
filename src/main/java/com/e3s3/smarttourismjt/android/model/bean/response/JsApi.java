/*
 * Plain mutable, Serializable holder: eight String fields, each with a getter and setter. Unlike
 * the response beans around it, it has no @JsonProperty annotations. Because isRecommend is a
 * String, a yes or no arrives as text and is compared as a string, not as a boolean. Nothing is
 * validated here, and any field left unset stays null.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

/**
 * A call from the mall pages through the JavaScript bridge (keys are the pages' own names), or the page an activity opens.
 */
public class JsApi implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * type is free text; the class checks no value against a fixed set.
     */
    private String type;

    private String url;

    private String name;

    private String pageParam;

    private String isRecommend;

    private String sellerName;

    private String content;

    private String tel;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPageParam() {
        return pageParam;
    }

    public void setPageParam(String pageParam) {
        this.pageParam = pageParam;
    }

    public String getIsRecommend() {
        return isRecommend;
    }

    public void setIsRecommend(String isRecommend) {
        this.isRecommend = isRecommend;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }
}
