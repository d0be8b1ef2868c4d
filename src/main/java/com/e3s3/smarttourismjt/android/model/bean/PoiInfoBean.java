/*
 * Serializable pair of name and city, set through setters. Both stay null until set, and the class
 * puts no checks on them.
 */
package com.e3s3.smarttourismjt.android.model.bean;

import java.io.Serializable;

/**
 * A place chosen from the search: its name and city.
 */
public class PoiInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;

    private String cityName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
