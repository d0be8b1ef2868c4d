/*
 * Plain mutable holder for one tile, filled through setters and read back through getters. It
 * declares no constructor, so every field is null or 0 until set. The class does not check type
 * against cls, url or poi, so a tile can carry fields its type never uses.
 */
package com.e3s3.smarttourismjt.android.model.bean;

/**
 * One convenience service tile: type 1 opens cls, 2 the web page url, 3 the places of kind poi.
 */
public class BmBean {
    private String name;

    private String content;

    private int type;

    private Class<?> cls;

    /**
     * Left at 0 when setResId is never called.
     */
    private int resId;

    private String url;

    private String poi;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Class<?> getCls() {
        return cls;
    }

    public void setCls(Class<?> cls) {
        this.cls = cls;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPoi() {
        return poi;
    }

    public void setPoi(String poi) {
        this.poi = poi;
    }
}
