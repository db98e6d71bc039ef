/*
 * Mutable holder for a device registration request: device id and name, plus a version code and
 * version name. It is filled through setters with no checks, so unset fields stay null or 0.
 */
package com.pritator.network.bean;

public class RegisterRequest {
    private String devicesId; //设备ID
    private String devicesName;
    /**
     * versionCode is an int while versionName is free text.
     */
    private int versionCode; //版本号
    private String versionName; //版本名

    public String getDevicesId() {
        return devicesId;
    }

    public String getDevicesName() {
        return devicesName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setDevicesId(String devicesId) {
        this.devicesId = devicesId;
    }

    public void setDevicesName(String devicesName) {
        this.devicesName = devicesName;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
