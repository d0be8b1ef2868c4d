package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.List;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The reviews of an object: the average rating and a page of reviews.
 */
public class CommentInfoBean {
    @JsonProperty("STARS")
    private float stars;

    @JsonProperty("COMMENTLIST")
    private List<CommentListInfoBean> commentList;

    public float getStars() {
        return stars;
    }

    public List<CommentListInfoBean> getCommentList() {
        return commentList;
    }
}
