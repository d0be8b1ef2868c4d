/*
 * Read-only news row parsed by Jackson. postTime stays the raw POST_TIME string with no date
 * parsing, and missing keys leave fields null.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A news item of the list.
 */
public class NewsListBean {
    @JsonProperty("ID")
    private String id;

    @JsonProperty("TITLE")
    private String title;

    @JsonProperty("POST_TIME")
    private String postTime;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getPostTime() {
        return postTime;
    }
}
