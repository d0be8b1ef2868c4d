/*
 * Read-only pair of name and intro that Jackson fills; no setters exist, so parsing is the only
 * way to set them.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Goods found by the search.
 */
public class GoodsBean {
    @JsonProperty("NAME")
    private String name;

    @JsonProperty("INTRO")
    private String intro;

    public String getName() {
        return name;
    }

    public String getIntro() {
        return intro;
    }
}
