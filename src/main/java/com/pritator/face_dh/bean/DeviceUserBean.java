/*
 * Room entity for the device_user table, one row per local account: name, password, an integer
 * user type and the last login time, plus inherited create and update times.
 */
package com.pritator.face_dh.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 本地登录账号
 */
@Entity(tableName = "device_user")
public class DeviceUserBean extends BaseDataBaseBean {
    /**
     * A long key, unlike the int keys of CauseBean and FaceBean; 0 on insert lets SQLite assign
     * it.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    private String userName;
    private String userPwd;
    /**
     * An int that is 0 until set; this bean gives its values no meaning.
     */
    private int userType;
    /**
     * Kept as a string like the inherited times, with no parsing here.
     */
    private String lastLoginTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }
}
