/*
 * Shared superclass keeping update and create times as plain strings; Room includes inherited
 * fields, so entities extending it gain both columns.
 */
package com.pritator.face_dh.bean;

/**
 * 数据库实体公共字段：更新时间、创建时间
 */
public class BaseDataBaseBean {
    private String updateTime;
    private String createTime;

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
