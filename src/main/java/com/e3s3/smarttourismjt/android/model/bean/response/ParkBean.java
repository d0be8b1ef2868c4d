/*
 * Describes one parking place from a response. Jackson binds each upper-case JSON key to its
 * annotated field, keeping the identifier, name, address and cost as strings and the type,
 * coordinates and space counts as numbers. Getters and setters pass values through unchanged.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class ParkBean implements Serializable {
    private static final long serialVersionUID = 1L;


    @JsonProperty("PARK_SN")
    private String parkSn;

    @JsonProperty("PARK_NAME")
    private String parkName;

    @JsonProperty("PARK_ADDRESS")
    private String parkAddress;

    @JsonProperty("PARK_COST")
    private String parkCost;

    /**
     * PARK_TYPE arrives as an int code with no constants defined here; a missing key reads as 0.
     */
    @JsonProperty("PARK_TYPE")
    private int parkType;

    /**
     * PARK_B_LAT and PARK_B_LNG are primitive doubles, so a response without them yields 0.0, 0.0,
     * which cannot be told apart from a real point at those coordinates.
     */
    @JsonProperty("PARK_B_LAT")
    private double parkBLat;

    @JsonProperty("PARK_B_LNG")
    private double parkBLng;

    /**
     * PARK_TOTAL, PARK_BOOKING and PARK_REMAIN are each stored as sent; nothing here computes one
     * from the others, and any missing count reads as 0.
     */
    @JsonProperty("PARK_TOTAL")
    private int parkTotal;

    @JsonProperty("PARK_BOOKING")
    private int parkBooking;

    @JsonProperty("PARK_REMAIN")
    private int parkRemain;

    public String getParkSn() {
        return parkSn;
    }

    public void setParkSn(String parkSn) {
        this.parkSn = parkSn;
    }

    public String getParkName() {
        return parkName;
    }

    public void setParkName(String parkName) {
        this.parkName = parkName;
    }

    public String getParkAddress() {
        return parkAddress;
    }

    public void setParkAddress(String parkAddress) {
        this.parkAddress = parkAddress;
    }

    public String getParkCost() {
        return parkCost;
    }

    public void setParkCost(String parkCost) {
        this.parkCost = parkCost;
    }

    public int getParkType() {
        return parkType;
    }

    public void setParkType(int parkType) {
        this.parkType = parkType;
    }

    public double getParkBLat() {
        return parkBLat;
    }

    public void setParkBLat(double parkBLat) {
        this.parkBLat = parkBLat;
    }

    public double getParkBLng() {
        return parkBLng;
    }

    public void setParkBLng(double parkBLng) {
        this.parkBLng = parkBLng;
    }

    public int getParkTotal() {
        return parkTotal;
    }

    public void setParkTotal(int parkTotal) {
        this.parkTotal = parkTotal;
    }

    public int getParkBooking() {
        return parkBooking;
    }

    public void setParkBooking(int parkBooking) {
        this.parkBooking = parkBooking;
    }

    public int getParkRemain() {
        return parkRemain;
    }

    public void setParkRemain(int parkRemain) {
        this.parkRemain = parkRemain;
    }
}
