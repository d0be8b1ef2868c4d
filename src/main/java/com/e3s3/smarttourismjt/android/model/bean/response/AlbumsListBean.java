/*
 * Describes one album entry from a response; Jackson binds each upper-case JSON key to the field
 * in its annotation, and the accessors expose the values unchanged.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Responding to the body for MV Album
 */
public class AlbumsListBean implements Serializable {
    private static final long serialVersionUID = 1L;
    @JsonProperty("MEDIA_ID")
    private String media_id;
    @JsonProperty("MAJOR_ID")
    private String major_id;
    /**
     * The JSON keys URL and LITIMG surface under different Java names, linkUrl and thumbUrl, so
     * code searching by key must read the annotations.
     */
    @JsonProperty("URL")
    private String linkUrl;
    @JsonProperty("LITIMG")
    private String thumbUrl;
    /**
     * SORT is kept as a String, so comparing values directly orders "10" before "9" unless they
     * are parsed.
     */
    @JsonProperty("SORT")
    private String sort;

    public String getMedia_id() {
        return media_id;
    }

    public void setMedia_id(String media_id) {
        this.media_id = media_id;
    }

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
