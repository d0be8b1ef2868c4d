/*
 * Serializable user profile filled by Jackson from upper-case keys. Every field has a setter, so
 * the held copy can be updated in place after a profile change. sessionId stays null until parsed
 * or set, so any request that reads it before login gets null.
 */
package com.e3s3.smarttourismjt.android.model.bean.response;

import java.io.Serializable;

import org.codehaus.jackson.annotate.JsonProperty;

/**
 * The logged-in user: profile and the session id that requests send as sessionID or sign.
 */
public class LoginInfoBean implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * userId, userName and name come from three separate keys: USERID, USERNAME and NAME.
     */
    @JsonProperty("USERID")
    private String userId;
    @JsonProperty("USERNAME")
    private String userName;
    @JsonProperty("NAME")
    private String name;
    @JsonProperty("PHONE")
    private String phone;
    @JsonProperty("EMAIL")
    private String email;
    /** 1 男, 2 女 */
    @JsonProperty("SEX")
    private int sex;
    /** yyyy-MM-dd HH:mm:ss */
    @JsonProperty("BIRTHDT")
    private String birthDt;
    @JsonProperty("IMG")
    private String img;
    /**
     * It lives in the same object as the profile, so replacing the whole bean after a new login
     * replaces the session too.
     */
    @JsonProperty("SESSIONID")
    private String sessionId;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Returns 0 when SEX was absent, which is outside the documented values 1 and 2.
     */
    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    /**
     * Returned unparsed in the documented pattern; the class does no date conversion.
     */
    public String getBirthDt() {
        return birthDt;
    }

    public void setBirthDt(String birthDt) {
        this.birthDt = birthDt;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
