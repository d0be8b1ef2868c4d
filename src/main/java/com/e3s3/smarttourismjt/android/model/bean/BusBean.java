/*
 * Mutable, Serializable holder for one transit plan, set field by field and read through matching
 * getters. The fixed serialVersionUID keeps serialized copies readable for as long as the field
 * set stays the same.
 */
package com.e3s3.smarttourismjt.android.model.bean;

import java.io.Serializable;

/**
 * One transit plan: its vehicles, distance in metres, duration in seconds and description.
 */
public class BusBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String vehicleInfo;

    /**
     * Whole metres as an int, and 0 until setDistance is called.
     */
    private int distance;

    /**
     * Whole seconds, so a 90-minute plan is 5400.
     */
    private int duration;

    private String content;

    public String getVehicleInfo() {
        return vehicleInfo;
    }

    public void setVehicleInfo(String vehicleInfo) {
        this.vehicleInfo = vehicleInfo;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
