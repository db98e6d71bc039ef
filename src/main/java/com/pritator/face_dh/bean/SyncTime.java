/*
 * Room row of a scheduled sync in table sync_time, with a getter and a setter for every column.
 */
package com.pritator.face_dh.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 定时同步时间：startTime 为所选日期时间的毫秒数，startDate 为只取时分的毫秒数，type 1 为每天执行
 */
@Entity(tableName = "sync_time")
public class SyncTime {
    /**
     * With autoGenerate, a row inserted with id 0 gets a new id from SQLite, while a row with a
     * nonzero id keeps it, so an update must carry the stored id.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * Both times are kept as text, so parse them to numbers before comparing them or doing
     * arithmetic; as strings they sort wrongly once their lengths differ.
     */
    private String startTime;
    private String startDate;
    private int type;
    private String createTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
