/*
 * Read-only row that Jackson fills from the keys named in @JsonProperty; with no setters, its
 * values change only through parsing.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One line of the account log.
 */
public class BankLogListBean {
    @JsonProperty("OPERTYPETEXT")
    private String operTypeText;

    /**
     * Money and balance are kept as strings, so any arithmetic needs the caller to parse them
     * first.
     */
    @JsonProperty("MONEY")
    private String money;

    @JsonProperty("BALANCE")
    private String balance;

    @JsonProperty("CREATEDDT")
    private String createdDt;

    @JsonProperty("REMARK")
    private String remark;

    public String getOperTypeText() {
        return operTypeText;
    }

    public String getMoney() {
        return money;
    }

    public String getBalance() {
        return balance;
    }

    public String getCreatedDt() {
        return createdDt;
    }

    public String getRemark() {
        return remark;
    }
}
