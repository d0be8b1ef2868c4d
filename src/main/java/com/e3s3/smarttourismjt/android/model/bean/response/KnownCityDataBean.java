package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One section of the city introduction: its title, HTML text and pictures.
 */
public class KnownCityDataBean {
    @JsonProperty("TITLE")
    private String title;

    @JsonProperty("CONTENT")
    private String content;

    @JsonProperty("IMAGLIST")
    private List<KnownCityImgBean> imagList;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public List<KnownCityImgBean> getImagList() {
        return imagList;
    }
}
