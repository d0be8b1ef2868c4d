/*
 * Read-only region node parsed by Jackson. Its ids are ints, so an absent PARENTID also reads as
 * 0, the same as a province.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A province, city or district; parentId 0 is a province.
 */
public class RegionBean {
    @JsonProperty("DATAID")
    private int dataId;

    @JsonProperty("PARENTID")
    private int parentId;

    @JsonProperty("NAME")
    private String name;

    public int getDataId() {
        return dataId;
    }

    public int getParentId() {
        return parentId;
    }

    public String getName() {
        return name;
    }
}
