/*
 * Holds one feedback entry and its reply as read-only data. Jackson fills the private fields
 * through their annotations, since the class offers getters but no setters.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class MyFeedBackListBean {

    public String getReplyContent() {
        return replyContent;
    }

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getReply() {
        return reply;
    }

    public String getReplyeTime() {
        return replyeTime;
    }

    @JsonProperty("ID")
    private String id;
    @JsonProperty("CONTENT")
    private String content;
    /**
     * REPLY and REPLYCONTENT are separate keys stored in separate fields, and REPLYE_TIME is
     * matched exactly as spelled.
     */
    @JsonProperty("REPLY")
    private String reply;
    @JsonProperty("CREATE_TIME")
    private String createTime;
    @JsonProperty("REPLYCONTENT")
    private String replyContent;
    @JsonProperty("REPLYE_TIME")
    private String replyeTime;

}
