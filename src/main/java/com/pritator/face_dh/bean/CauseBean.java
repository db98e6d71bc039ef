package com.pritator.face_dh.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 来访事由
 */
@Entity(tableName = "cause")
public class CauseBean extends BaseDataBaseBean {
    /**
     * With autoGenerate, an id of 0 on insert lets SQLite assign the key.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String uuid;
    private String causeName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getCauseName() {
        return causeName;
    }

    public void setCauseName(String causeName) {
        this.causeName = causeName;
    }
}
