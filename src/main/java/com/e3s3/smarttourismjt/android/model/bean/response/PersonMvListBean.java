/*
 * Holds one entry with title, images, address, sponsor and times. Because only getters are
 * offered, Jackson fills it through the annotated private fields.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

public class PersonMvListBean {

    public String getNews_id() {
        return news_id;
    }

    public String getLitimg() {
        return litimg;
    }
    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getAct_address() {
        return act_address;
    }

    public String getSponsor() {
        return sponsor;
    }

    public String getBegin_Time() {
        return begin_Time;
    }

    public String getEnd_Time() {
        return end_Time;
    }

    public String getPost_Time() {
        return post_Time;
    }

    @JsonProperty("NEWS_ID")
    private String news_id;
    @JsonProperty("LITIMG")
    private String litimg;
    /**
     * URL and LITIMG are stored as given; the class neither validates them nor turns them into
     * absolute links.
     */
    @JsonProperty("URL")
    private String url;
    @JsonProperty("TITLE")
    private String title;
    @JsonProperty("ACT_ADDRESS")
    private String act_address;
    @JsonProperty("SPONSOR")
    private String sponsor;
    /**
     * BEGIN_TIME, END_TIME and POST_TIME stay as the strings sent; no parsing happens here, and
     * nothing checks that begin comes before end.
     */
    @JsonProperty("BEGIN_TIME")
    private String begin_Time;
    @JsonProperty("END_TIME")
    private String end_Time;
    @JsonProperty("POST_TIME")
    private String post_Time;
}
