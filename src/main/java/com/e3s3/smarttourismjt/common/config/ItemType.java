/*
 * String markers that identify item kinds and sign-in reasons.
 */
package com.e3s3.smarttourismjt.common.config;

/**
 * Item对应的标示
 */
public class ItemType {
    /**
     * Each value is the same text as its constant's name.
     */
    public static final String Education = "Education";
    public static final String Profession = "Profession";
    // 未签到
    public static final String ReasonStatus = "ReasonStatus";
    // 签到的原因
    public static final String Reason = "Reason";

}
