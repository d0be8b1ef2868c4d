/*
 * Extends HotelsListBean, so a single Jackson parse fills both the inherited list keys and the
 * detail keys below from one JSON object. The subclass keeps its own serialVersionUID.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A hotel in detail, with a page of its rooms.
 */
public class HotelRoomsListBean extends HotelsListBean {
    private static final long serialVersionUID = 1L;

    @JsonProperty("FACILITY")
    private String facility;

    @JsonProperty("POLICY")
    private String policy;

    @JsonProperty("ADDRESS")
    private String address;

    @JsonProperty("HINT")
    private String hint;

    @JsonProperty("FILTEROVERVIEW")
    private String filterOverView;

    /**
     * Declared as ArrayList rather than List, so Jackson builds an ArrayList. It is null when the
     * ROOMS key is absent, and its RoomBean entries are Serializable like this class.
     */
    @JsonProperty("ROOMS")
    private ArrayList<RoomBean> rooms;

    public String getFacility() {
        return facility;
    }

    public String getPolicy() {
        return policy;
    }

    public String getAddress() {
        return address;
    }

    public String getHint() {
        return hint;
    }

    public String getFilterOverView() {
        return filterOverView;
    }

    public ArrayList<RoomBean> getRooms() {
        return rooms;
    }
}
