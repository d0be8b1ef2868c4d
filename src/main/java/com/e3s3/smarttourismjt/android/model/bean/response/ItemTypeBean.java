/*
 * Read-only label and value pair parsed by Jackson; both are kept as Strings, as sent.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One dictionary item: its label and value.
 */
public class ItemTypeBean {
    @JsonProperty("ITEMTEXT")
    private String itemText;

    @JsonProperty("ITEMVALUE")
    private String itemValue;

    public String getItemText() {
        return itemText;
    }

    public String getItemValue() {
        return itemValue;
    }
}
