/*
 * Room entity for the face table, one row per person: identity, contact and source strings, the
 * pass fields, an image path and the feature bytes. Each field has a plain getter and setter with
 * no checks, and Room maps the fields to columns by name. Unlike CauseBean and DeviceUserBean it
 * does not extend BaseDataBaseBean, so it declares its own createTime and has no updateTime
 * column.
 */
package com.pritator.face_dh.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 人脸库人员：feature 为人脸特征值
 */
@Entity(tableName = "face")
public class FaceBean {
    /**
     * An int key, where DeviceUserBean uses a long; 0 on insert lets SQLite assign it.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    private String name;
    private String sex;
    private String dept;
    /**
     * Kept as free text with no format check, like the other identity strings.
     */
    private String idCard;
    private String empNumber;
    private String visitorNum;
    private String employeeId;
    /**
     * An int that is 0 until set; this bean gives its values no meaning.
     */
    private int personType;
    private String cardNum;
    /**
     * Stored as a string, so any flag or value it carries has to be parsed by the reader.
     */
    private String passAuthor;
    /**
     * Pass start and end, week and time are all kept as text, so any range or schedule check has
     * to parse them outside this bean.
     */
    private String passStartTime;
    private String passEndTime;
    private String passWeek;
    private String passTime;
    /**
     * A single string even if it names several groups; no splitting happens here.
     */
    private String permissionGroup;
    /**
     * Holds only a path string; the image itself is not stored in the row.
     */
    private String facePath;
    /**
     * Born and joinDate are text dates with no parsing in this bean.
     */
    private String born;
    private String joinDate;
    /**
     * Declared here because this entity has no base class supplying it.
     */
    private String createTime;
    /**
     * personId, faceUUID and uuid are three separate strings; none of them is the primary key,
     * only id is.
     */
    private String personId;
    private String faceUUID;
    private String qrCode;
    /**
     * A string, not an enum, so any value the caller sets is stored.
     */
    private String dataType;
    /**
     * Room stores a byte array as a BLOB column.
     */
    private byte[] feature;
    private String tenant;
    private String uuid;
    private String phone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getDept() {
        return dept;
    }

    public void setDept(String dept) {
        this.dept = dept;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getEmpNumber() {
        return empNumber;
    }

    public void setEmpNumber(String empNumber) {
        this.empNumber = empNumber;
    }

    public String getVisitorNum() {
        return visitorNum;
    }

    public void setVisitorNum(String visitorNum) {
        this.visitorNum = visitorNum;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public int getPersonType() {
        return personType;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getCardNum() {
        return cardNum;
    }

    public void setCardNum(String cardNum) {
        this.cardNum = cardNum;
    }

    public String getPassAuthor() {
        return passAuthor;
    }

    public void setPassAuthor(String passAuthor) {
        this.passAuthor = passAuthor;
    }

    public String getPassStartTime() {
        return passStartTime;
    }

    public void setPassStartTime(String passStartTime) {
        this.passStartTime = passStartTime;
    }

    public String getPassEndTime() {
        return passEndTime;
    }

    public void setPassEndTime(String passEndTime) {
        this.passEndTime = passEndTime;
    }

    public String getPassWeek() {
        return passWeek;
    }

    public void setPassWeek(String passWeek) {
        this.passWeek = passWeek;
    }

    public String getPassTime() {
        return passTime;
    }

    public void setPassTime(String passTime) {
        this.passTime = passTime;
    }

    public String getPermissionGroup() {
        return permissionGroup;
    }

    public void setPermissionGroup(String permissionGroup) {
        this.permissionGroup = permissionGroup;
    }

    public String getFacePath() {
        return facePath;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public String getBorn() {
        return born;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public String getJoinDate() {
        return joinDate;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonId() {
        return personId;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public String getFaceUUID() {
        return faceUUID;
    }

    public void setFaceUUID(String faceUUID) {
        this.faceUUID = faceUUID;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    /**
     * Returns the stored array itself, not a copy, so changing it changes the bean.
     */
    public byte[] getFeature() {
        return feature;
    }

    /**
     * Keeps the caller's array reference, so later writes to that array show up here.
     */
    public void setFeature(byte[] feature) {
        this.feature = feature;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
