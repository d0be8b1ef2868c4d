/*
 * Mutable name and sort id, filled by Jackson or through setters. sortId is a String, so comparing
 * two sortIds as strings puts 10 before 9.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A feature block or goods category.
 */
public class RegionalBean {
    @JsonProperty("NAME")
    private String name;

    @JsonProperty("SORTID")
    private String sortId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSortId() {
        return sortId;
    }

    public void setSortId(String sortId) {
        this.sortId = sortId;
    }
}
