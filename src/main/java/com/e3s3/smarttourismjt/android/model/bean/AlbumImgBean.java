package com.e3s3.smarttourismjt.android.model.bean;

import java.io.Serializable;

/**
 * One image of an album: the full image URL.
 */
public class AlbumImgBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private String path;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
