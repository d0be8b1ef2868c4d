package com.e3s3.smarttourismjt.android.model.bean;

/**
 * One choice of a list filter: its id and label.
 */
public class FilterBean {
    private String id;

    private String filter;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFilter() {
        return filter;
    }

    public void setFilter(String filter) {
        this.filter = filter;
    }
}
