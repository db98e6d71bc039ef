/*
 * Mutable holder for the fields read from one identity card, filled field by field through setters
 * with no checks, so unset fields stay 0 or null. Text fields, counts and lengths sit beside two
 * raw byte arrays and a Bitmap. The getters hand back the stored arrays and Bitmap themselves, not
 * copies. toString prints only the scalar and text fields.
 */
package com.pritator.network.bean;

import android.graphics.Bitmap;

/**
 * 二代证信息
 */
public class IdCardInfoBean {
    private int cardType; //证件类型
    private String name; //姓名
    /**
     * foreignName, country, passNum, visaTimes and countryCode sit alongside the name, sex and
     * address fields; nothing in this class ties any field to cardType.
     */
    private String foreignName; //英文名
    private String country; //国家
    private String passNum; //通行证号码
    private int visaTimes; //签发次数
    private String countryCode; //国家代码
    private String sex; //性别
    private String nation; //民族
    /**
     * Dates are kept as Strings in whatever form the setter receives; nothing here parses or
     * validates them.
     */
    private String birth; //出生日期
    private String address; //住址
    private String idCardNo; //身份证号码
    private String depart; //签发机关
    private String validityTime; //有效日期
    private String startTime; //起始日期
    private String endTime; //截止日期
    /**
     * Each length is a separate int that is neither derived from nor checked against its array, so
     * a caller setting fingerData must also set fingerLength to keep them in step.
     */
    private int fingerLength; //指纹数据长度
    private byte[] fingerData; //指纹数据表
    private int photoLength; //照片数据长度
    private byte[] photoData; //照片数据表
    /**
     * photoBitmap is set apart from photoData; setting one does not change the other.
     */
    private Bitmap photoBitmap;

    public String getAddress() {
        return address;
    }

    public String getBirth() {
        return birth;
    }

    public int getCardType() {
        return cardType;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getDepart() {
        return depart;
    }

    public String getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored array itself, so changes the caller makes to it show up in this bean.
     */
    public byte[] getFingerData() {
        return fingerData;
    }

    public int getFingerLength() {
        return fingerLength;
    }

    public String getForeignName() {
        return foreignName;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public String getName() {
        return name;
    }

    public String getNation() {
        return nation;
    }

    public String getPassNum() {
        return passNum;
    }

    public Bitmap getPhotoBitmap() {
        return photoBitmap;
    }

    /**
     * Like getFingerData, this hands out the stored array, not a copy.
     */
    public byte[] getPhotoData() {
        return photoData;
    }

    public int getPhotoLength() {
        return photoLength;
    }

    public String getSex() {
        return sex;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getValidityTime() {
        return validityTime;
    }

    public int getVisaTimes() {
        return visaTimes;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDepart(String depart) {
        this.depart = depart;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Keeps the caller's array by reference, so later writes to that array change this bean's
     * data.
     */
    public void setFingerData(byte[] fingerData) {
        this.fingerData = fingerData;
    }

    public void setFingerLength(int fingerLength) {
        this.fingerLength = fingerLength;
    }

    public void setForeignName(String foreignName) {
        this.foreignName = foreignName;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setPassNum(String passNum) {
        this.passNum = passNum;
    }

    public void setPhotoBitmap(Bitmap photoBitmap) {
        this.photoBitmap = photoBitmap;
    }

    public void setPhotoData(byte[] photoData) {
        this.photoData = photoData;
    }

    public void setPhotoLength(int photoLength) {
        this.photoLength = photoLength;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setValidityTime(String validityTime) {
        this.validityTime = validityTime;
    }

    public void setVisaTimes(int visaTimes) {
        this.visaTimes = visaTimes;
    }

    /**
     * Leaves out fingerData, photoData and photoBitmap and prints only fingerLength and
     * photoLength. For example, a bean with only the finger length set to 1024 ends with ",
     * fingerLength=1024, photoLength=0}". visaTimes is printed inside quotes, as visaTimes='2',
     * although it is an int.
     */
    @Override
    public String toString() {
        return "IdCardInfoBean{" +
                "cardType=" + cardType +
                ", name='" + name + '\'' +
                ", foreignName='" + foreignName + '\'' +
                ", country='" + country + '\'' +
                ", passNum='" + passNum + '\'' +
                ", visaTimes='" + visaTimes + '\'' +
                ", countryCode='" + countryCode + '\'' +
                ", sex='" + sex + '\'' +
                ", nation='" + nation + '\'' +
                ", birth='" + birth + '\'' +
                ", address='" + address + '\'' +
                ", idCardNo='" + idCardNo + '\'' +
                ", depart='" + depart + '\'' +
                ", validityTime='" + validityTime + '\'' +
                ", startTime='" + startTime + '\'' +
                ", endTime='" + endTime + '\'' +
                ", fingerLength=" + fingerLength +
                ", photoLength=" + photoLength +
                '}';
    }
}
