/*
 * Describes one facility from a response; Jackson binds each upper-case JSON key to the annotated
 * field, and the getters and setters pass values through unchanged. Being Serializable lets lists
 * of these, such as the one in EntertainmentBusinessListBean, go through Java serialization.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class FacilityBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("FACILITY_ID")
    private String id;

    @JsonProperty("FACILITY_NAME")
    private String name;

    /**
     * TICKET is a String, so any price shown from it is text as sent, not a number.
     */
    @JsonProperty("TICKET")
    private String ticket;

    @JsonProperty("LITIMG")
    private String thumbUrl;

    @JsonProperty("OVERVIEW")
    private String overView;

    /**
     * FILTEROVERVIEW and OVERVIEW are separate keys stored in separate fields; this class does no
     * filtering itself.
     */
    @JsonProperty("FILTEROVERVIEW")
    private String filterOverView;

    public String getFilterOverView() {
        return filterOverView;
    }

    public void setFilterOverView(String filterOverView) {
        this.filterOverView = filterOverView;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getOverView() {
        return overView;
    }

    public void setOverView(String overView) {
        this.overView = overView;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public void setThumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
