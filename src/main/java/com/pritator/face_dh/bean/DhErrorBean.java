/*
 * Mutable holder for a platform call's outcome. Every one of its nine fields has a plain getter
 * and setter, so a response can be filled in and a screen can read the code, flag, message and any
 * key or tokens. Unset strings stay null, success stays false and expiresIn stays 0.
 */
package com.pritator.face_dh.bean;

/**
 * Result of a platform call as the screens read it: code ("0" for success), message, and the key
 * or tokens the call returned.
 */
public class DhErrorBean {
    private String code;
    /**
     * Independent of code: nothing here derives one from the other, so the two can disagree.
     */
    private boolean success;
    private String msg;
    private String pubKey;
    /**
     * Access, refresh and remember tokens are separate strings, each set on its own.
     */
    private String accessToken;
    private String tokenType;
    private String refreshToken;
    private String rememberToken;
    /**
     * A long that is 0 until set; the bean neither converts it nor states its unit.
     */
    private long expiresIn;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getPubKey() {
        return pubKey;
    }

    public void setPubKey(String pubKey) {
        this.pubKey = pubKey;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getTokenType() {
        return tokenType;
    }

    public void setTokenType(String tokenType) {
        this.tokenType = tokenType;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    public String getRememberToken() {
        return rememberToken;
    }

    public void setRememberToken(String rememberToken) {
        this.rememberToken = rememberToken;
    }

    public long getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(long expiresIn) {
        this.expiresIn = expiresIn;
    }
}
