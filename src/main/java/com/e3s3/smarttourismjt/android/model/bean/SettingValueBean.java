/*
 * Holds a single string setting, which starts at the literal "newVaule" until setNewValue replaces
 * it.
 */
package com.e3s3.smarttourismjt.android.model.bean;

public class SettingValueBean {
    private String newValue = "newVaule";

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }
}
