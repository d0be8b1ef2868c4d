/*
 * Holds one city image entry, bound by Jackson from the keys URL, LITIMG and NAME.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

public class KnownCityImgBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * url and litImag start as empty strings, so when URL or LITIMG is missing their getters
     * return "" instead of null; name has no default and can be null.
     */
    @JsonProperty("URL")
    private String url = "";
    @JsonProperty("LITIMG")
    private String litImag = "";
    @JsonProperty("NAME")
    private String name;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setLitImag(String litImag) {
        this.litImag = litImag;
    }

    public String getLitImag() {
        return litImag;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


}
