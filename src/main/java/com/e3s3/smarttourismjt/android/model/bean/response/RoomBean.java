/*
 * Serializable room entry parsed by Jackson and held in the rooms list of HotelRoomsListBean. All
 * its fields are read-only.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A room of a hotel.
 */
public class RoomBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("OVERVIEW")
    private String overView;

    /**
     * The price is a String as sent, like the hotel's own price, so numeric use needs parsing.
     */
    @JsonProperty("PRICE")
    private String price;

    @JsonProperty("LITIMG")
    private String thumbUrl;

    public String getName() {
        return name;
    }

    public String getOverView() {
        return overView;
    }

    public String getPrice() {
        return price;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }
}
