/*
 * Serializable home banner entry read from JSON. The @JsonProperty names on the private fields map
 * the upper-case keys ROTATEIMGID, IMGURL, TOURL and TITLE, while the getters and setters expose
 * the values to the rest of the code.
 */
package com.e3s3.smarttourismjt.android.model.bean;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class HomeBannerBean implements Serializable {

    /**
     * Keep this value fixed across changes so serialized instances stay readable by Java
     * serialization.
     */
    private static final long serialVersionUID = 5478570952097008601L;
    // 轮播图id
    @JsonProperty(value = "ROTATEIMGID")
    private String rotateImgId;
    // 图片地址
    @JsonProperty(value = "IMGURL")
    private String imgUrl;
    // 跳转地址
    @JsonProperty(value = "TOURL")
    private String tourl;
    //主标题
    @JsonProperty(value = "TITLE")
    private String title;

    public String getRotateImgId() {
        return rotateImgId;
    }

    public void setRotateImgId(String mRotateImgId) {
        rotateImgId = mRotateImgId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String mImgUrl) {
        imgUrl = mImgUrl;
    }

    public String getTourl() {
        return tourl;
    }

    public void setTourl(String mTourl) {
        tourl = mTourl;
    }

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

}
