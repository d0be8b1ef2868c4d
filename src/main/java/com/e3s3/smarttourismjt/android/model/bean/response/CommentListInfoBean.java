/*
 * Holds one comment from a response, with Jackson binding each upper-case JSON key to the
 * annotated private field and plain accessors exposing the values. The class does not implement
 * Serializable, so it cannot pass through Java serialization the way the Serializable beans can.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class CommentListInfoBean {
    @JsonProperty("ID")
    private String id;
    @JsonProperty("USER_ID")
    private String userId;
    @JsonProperty("USER_NAME")
    private String userName;
    /**
     * STAR is kept as a String, so a numeric rating must be parsed by the caller before use, for
     * example "4" to 4.
     */
    @JsonProperty("STAR")
    private String star;
    @JsonProperty("MAJOR_ID")
    private String major_id;
    /**
     * CREATE_TIME and MODIFY_TIME are stored as received strings; no date parsing happens here.
     */
    @JsonProperty("CREATE_TIME")
    private String create_Time;
    @JsonProperty("CONTENT")
    private String content;
    @JsonProperty("MODIFY_TIME")
    private String modify_Time;
    @JsonProperty("USER_HEAD")
    private String userHead;
    @JsonProperty("TYPE")
    private String type;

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

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreate_Time() {
        return create_Time;
    }

    public String getModify_Time() {
        return modify_Time;
    }

    /**
     * getUrl and setUrl read and write the same userHead field as getUserHead and setUserHead, so
     * a change through either pair is seen by the other.
     */
    public String getUrl() {
        return userHead;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setStar(String star) {
        this.star = star;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreate_Time(String create_Time) {
        this.create_Time = create_Time;
    }

    public void setModify_Time(String modify_Time) {
        this.modify_Time = modify_Time;
    }

    public void setUrl(String url) {
        this.userHead = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }
}
