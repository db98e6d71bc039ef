/*
 * Describes one row of the verifyRecord table that Room builds from this class. Each private field
 * becomes a column of the same name, and Room reads and writes it through the matching getter and
 * setter, which every field here has. Room creates rows through the implicit no-argument
 * constructor, so a record is filled by setters after construction. Fields never set keep Java
 * defaults, null for strings and 0 for numbers, and are stored that way.
 */
package com.pritator.face_dh.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

//此类为人员识别后待保存的数据

@Entity(tableName = "verifyRecord")
public class VerifyRecord {
    /**
     * Because autoGenerate is on and the type is int, an id left at 0 tells Room to assign the
     * next row id on insert. A nonzero id is written as given, so reinserting a record that still
     * carries its old id collides with the existing row under the DAO's conflict strategy.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    //识别类型
    private int dataType;
    /**
     * Column names come from field names, so renaming any field here changes the table schema and
     * needs a Room version bump and migration.
     */
    private String faceCameraPath;
    private String uuid;

    private String faceID;
    private String cardPath;
    private String physicalNo;
    private String phone;
    private String address;
    private String born;
    private String dept;
    /**
     * faceResult is a plain int code with no mapping in this class, so its meaning is whatever the
     * writer puts in. A record that never sets it stores 0.
     */
    private int faceResult;
    private String employeeId;
    private float faceScore;
    private String facePath;
    private String nation;
    private String personId;
    private int personType;
    private String idCardNum;
    private String icCardNum;
    private String sex;
    private String name;
    private String qrCode;
    private String securityNum;
    /**
     * Dates and times are stored as text, not numbers. ORDER BY or range queries on startDate,
     * endDate or createTime therefore compare character by character, and they match time order
     * only if every writer uses one fixed-width format.
     */
    private String startDate;
    private String endDate;
    private String createTime;
    private String tenantId;
    /**
     * Temperature is text too, so any numeric check needs parsing by the reader, and an unset
     * value is stored as null.
     */
    private String temperature;
    private String visitorNumber;
    private String empNumber;
    private String police;

    /**
     * voucherType, uploadPlatform and uploadCallback start at 0, and the class never changes them
     * itself. Whatever values they carry come only from the setters below, called before insert or
     * update.
     */
    private int voucherType;
    private int uploadPlatform;
    private int uploadCallback;
    
    //-=================================================================================  get

    public int getDataType() {
        return dataType;
    }

    public String getPhysicalNo() {
        return physicalNo;
    }

    public String getPhone() {
        return phone;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public int getId() {
        return id;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDept() {
        return dept;
    }

    public String getIcCardNum() {
        return icCardNum;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPersonId() {
        return personId;
    }

    public String getAddress() {
        return address;
    }

    public String getBorn() {
        return born;
    }

    public String getNation() {
        return nation;
    }

    public String getIdCardNum() {
        return idCardNum;
    }

    public String getCardPath() {
        return cardPath;
    }

    public String getPolice() {
        return police;
    }

    public String getEmpNumber() {
        return empNumber;
    }

    public String getFaceID() {
        return faceID;
    }

    public String getFacePath() {
        return facePath;
    }

    public int getFaceResult() {
        return faceResult;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getSecurityNum() {
        return securityNum;
    }

    public String getTemperature() {
        return temperature;
    }

    public float getFaceScore() {
        return faceScore;
    }

    public int getVoucherType() {
        return voucherType;
    }

    public String getVisitorNumber() {
        return visitorNumber;
    }

    public String getFaceCameraPath() {
        return faceCameraPath;
    }

    public String getUuid() {
        return uuid;
    }

    public int getUploadPlatform() {
        return uploadPlatform;
    }

    public int getUploadCallback() {
        return uploadCallback;
    }

    public int getPersonType() {
        return personType;
    }

    public String getTenantId() {
        return tenantId;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    //-===================================================================================  set

    public void setId(int id) {
        // Setting id by hand overrides the generated key. Leave it at 0 for new rows, and set it
        // only when updating or deleting an existing row, which Room matches by primary key.
        this.id = id;
    }

    public void setDept(String dept) {
        // Setters do nothing beyond assignment, with no validation or copying. Empty strings,
        // nulls and negative codes all pass through to the database unchanged.
        this.dept = dept;
    }

    public void setIcCardNum(String icCardNum) {
        this.icCardNum = icCardNum;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBorn(String born) {
        this.born = born;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setIdCardNum(String idCardNum) {
        this.idCardNum = idCardNum;
    }

    public void setCardPath(String cardPath) {
        this.cardPath = cardPath;
    }

    public void setPolice(String police) {
        this.police = police;
    }

    public void setFaceID(String faceID) {
        this.faceID = faceID;
    }

    public void setFacePath(String facePath) {
        this.facePath = facePath;
    }

    public void setFaceResult(int faceResult) {
        this.faceResult = faceResult;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public void setSecurityNum(String securityNum) {
        this.securityNum = securityNum;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setEmpNumber(String empNumber) {
        this.empNumber = empNumber;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public void setFaceScore(float faceScore) {
        this.faceScore = faceScore;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setVoucherType(int voucherType) {
        this.voucherType = voucherType;
    }

    public void setVisitorNumber(String visitorNumber) {
        this.visitorNumber = visitorNumber;
    }

    public void setFaceCameraPath(String faceCameraPath) {
        this.faceCameraPath = faceCameraPath;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public void setUploadPlatform(int uploadPlatform) {
        this.uploadPlatform = uploadPlatform;
    }

    public void setUploadCallback(int uploadCallback) {
        this.uploadCallback = uploadCallback;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public void setPhysicalNo(String physicalNo) {
        this.physicalNo = physicalNo;
    }

    public void setTenantId(String tenantId) {
        this.tenantId = tenantId;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setCreateTime(String createTime) {
        // createTime is assigned only here and is never filled in automatically, so a record
        // inserted without this call keeps a null createTime column.
        this.createTime = createTime;
    }
}
