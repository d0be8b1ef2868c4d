package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An image of a news item.
 */
public class NewsImgListBean {
    @JsonProperty("LITIMG")
    private String thumbUrl;

    public String getThumbUrl() {
        return thumbUrl;
    }
}
