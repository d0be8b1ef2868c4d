/*
 * Holds one review entry. Because the class has only getters, Jackson fills it through the
 * annotated private fields, and the values cannot be changed after binding except by reflection.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyReviewListBean {

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getStar() {
        return star;
    }

    public String getMajor_id() {
        return major_id;
    }

    public String getMajor_Name() {
        return major_Name;
    }

    public String getType() {
        return type;
    }

    public String getCreateTime() {
        return createTime;
    }

    @JsonProperty("MAJOR_NAME")
    private String major_Name;
    @JsonProperty("MAJOR_ID")
    private String major_id;
    @JsonProperty("CREATE_TIME")
    private String createTime;
    @JsonProperty("CONTENT")
    private String content;
    /**
     * STAR and TYPE are Strings, so a rating or type code must be parsed or compared as text, for
     * example "5".
     */
    @JsonProperty("STAR")
    private String star;
    @JsonProperty("TYPE")
    private String type;
    @JsonProperty("ID")
    private String id;
}
