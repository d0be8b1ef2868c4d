/*
 * Read-only weather snapshot that Jackson fills from upper-case JSON keys. Every value,
 * temperatures and air readings included, is a String, so text arrives exactly as sent and any
 * numeric use needs parsing.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * Today's weather of the city: two pictures, high, low, condition, air quality and PM2.5.
 */
public class CityWeatherBean {
    /**
     * ret and oret are two separate keys, each with its own getter; the class does not relate
     * them.
     */
    @JsonProperty("RET")
    private String ret;

    @JsonProperty("ORET")
    private String oret;

    @JsonProperty("HIGH")
    private String high;

    @JsonProperty("LOW")
    private String low;

    @JsonProperty("CODENAME")
    private String codeName;

    @JsonProperty("AQI")
    private String aqi;

    @JsonProperty("PM")
    private String pm;

    public String getRet() {
        return ret;
    }

    public String getOret() {
        return oret;
    }

    public String getHigh() {
        return high;
    }

    public String getLow() {
        return low;
    }

    public String getCodeName() {
        return codeName;
    }

    public String getAqi() {
        return aqi;
    }

    public String getPm() {
        return pm;
    }
}
