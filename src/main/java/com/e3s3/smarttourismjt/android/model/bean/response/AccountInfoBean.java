/*
 * Holds an account's balance figures from a response. Jackson binds each private field to the
 * upper-case JSON key named in its annotation, and plain getters and setters read the values back.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * for account balance information
 */
public class AccountInfoBean implements Serializable {
    private static final long serialVersionUID = -5807828921467293887L;
    @JsonProperty("PersonalID")
    private String personalId;
    /**
     * These keys land in primitive doubles, so a missing INCREASEPOINT, MONEY or TotalPoint reads
     * as 0.0 rather than null.
     */
    @JsonProperty("INCREASEPOINT")
    private double increasePoint;
    @JsonProperty("MONEY")
    private double money;
    @JsonProperty("TotalPoint")
    private double totalPoint;

    public String getPersonalId() {
        return personalId;
    }

    public void setPersonalId(String personalId) {
        this.personalId = personalId;
    }

    public double getIncreasePoint() {
        return increasePoint;
    }

    public void setIncreasePoint(double increasePoint) {
        this.increasePoint = increasePoint;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public double getTotalPoint() {
        return totalPoint;
    }

    public void setTotalPoint(double totalPoint) {
        this.totalPoint = totalPoint;
    }
}
