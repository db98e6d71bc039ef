/*
 * Mutable request holder with seven string fields, each with a getter and setter that store and
 * return the value unchanged, so null or empty values pass through exactly as set.
 */
package com.pritator.baidu.bean;

/**
 * 授权登记请求：设备标识、序列号与注册码
 */
public class RegBean {
    private String cpuCode;
    private String imeiCode;
    private String macCode;
    /**
     * Held as text, so any check against it is a string comparison.
     */
    private String regType;
    private String serialCode;
    private String regCode;
    /**
     * A plain string; no date parsing or format check happens in this bean.
     */
    private String outTime;

    public String getCpuCode() {
        return cpuCode;
    }

    public void setCpuCode(String cpuCode) {
        this.cpuCode = cpuCode;
    }

    public String getImeiCode() {
        return imeiCode;
    }

    public void setImeiCode(String imeiCode) {
        this.imeiCode = imeiCode;
    }

    public String getMacCode() {
        return macCode;
    }

    public void setMacCode(String macCode) {
        this.macCode = macCode;
    }

    public String getRegType() {
        return regType;
    }

    public void setRegType(String regType) {
        this.regType = regType;
    }

    public String getSerialCode() {
        return serialCode;
    }

    public void setSerialCode(String serialCode) {
        this.serialCode = serialCode;
    }

    public String getRegCode() {
        return regCode;
    }

    public void setRegCode(String regCode) {
        this.regCode = regCode;
    }

    public String getOutTime() {
        return outTime;
    }

    public void setOutTime(String outTime) {
        this.outTime = outTime;
    }
}
