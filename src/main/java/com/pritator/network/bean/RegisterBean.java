/*
 * Holds a registration reply, an int status and a license String, both set and read through plain
 * accessors.
 */
package com.pritator.network.bean;

public class RegisterBean {
    private int status;
    private String license; //下发许可

    public String getLicense() {
        return license;
    }

    public int getStatus() {
        return status;
    }

    public void setLicense(String license) {
        this.license = license;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
