/*
 * Serializable hotel row parsed by Jackson and the parent of HotelRoomsListBean, so changing a key
 * here also changes the detail parse. Most fields are read-only. Only star and likes have setters,
 * which lets callers adjust the rating and like count after parsing.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A hotel of the list.
 */
public class HotelsListBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @JsonProperty("ID")
    private String id;

    @JsonProperty("NAME")
    private String name;

    @JsonProperty("LITIMG")
    private String thumbUrl;

    @JsonProperty("OVERVIEW")
    private String overView;

    /**
     * The price is a String, kept as sent, so numeric use needs parsing.
     */
    @JsonProperty("PRICE")
    private String price;

    @JsonProperty("TEL")
    private String tel;

    /**
     * hotelStar (int) and star (float) come from two different keys, HOTELSTAR and STAR. Only the
     * float can hold a fraction such as 4.5.
     */
    @JsonProperty("HOTELSTAR")
    private int hotelStar;

    @JsonProperty("STAR")
    private float star;

    @JsonProperty("LIKES")
    private int likes;

    /**
     * Both coordinates are strings, so any map use must first parse them into numbers.
     */
    @JsonProperty("LONGITUDE")
    private String longtitude;

    @JsonProperty("LATITUDE")
    private String latitude;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getOverView() {
        return overView;
    }

    public String getPrice() {
        return price;
    }

    public String getTel() {
        return tel;
    }

    public int getHotelStar() {
        return hotelStar;
    }

    public float getStar() {
        return star;
    }

    public void setStar(float star) {
        this.star = star;
    }

    public int getLikes() {
        return likes;
    }

    public void setLikes(int likes) {
        this.likes = likes;
    }

    public String getLongtitude() {
        return longtitude;
    }

    public String getLatitude() {
        return latitude;
    }
}
