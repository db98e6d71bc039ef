/*
 * Flattens one VisitorResult into a request object whose fields carry the visitor record as
 * strings. formatFromResult reads the nested VisitorBean and the three captured images and copies
 * each value into a field. Along the way it passes the certificate number through
 * VisitorApi.encryptIdCard and splits the comma-separated area list into an array. It mutates and
 * returns the same instance, so a caller can write new
 * VisitorUpdateRequest().formatFromResult(result) and then read the values through the getters or
 * adjust them through the setters.
 */
package com.pritator.face_dh.bean;

import app.crypto.BitmapUtils;
import app.crypto.VisitorApi;

/**
 * Only the default constructor exists, so every field is null until formatFromResult or a setter
 * fills it.
 */
@SuppressWarnings("unused")
public class VisitorUpdateRequest {

    /**
     * Filled from the bean's getVisitorUserId, not from any id on VisitorResult itself.
     */
    private String id;

    private String isv_id;//预约活动ID
    private String isv_code;
    private String r_v_time;//回执时间
    private String r_v_lvTime;//回执离开时间

    /**
     * The three picture fields hold whatever string BitmapUtils.encodeBitmap returns for the
     * matching bitmap on VisitorResult, not the bitmaps themselves.
     */
    private String v_capturePic;//拍摄图片
    private String v_certificatePic;//证件图片
    private String v_certificateHead;//证件头像

    private String v_name;//访客姓名
    private String v_nation;//访客民族
    private String v_phone;//访客电话
    private String v_dw;//访客单位
    private String v_sex;//访客性别
    /**
     * Holds the output of encryptIdCard once formatFromResult has run; a value passed through
     * setV_certificateNumber is stored exactly as given, with no encryption applied.
     */
    private String v_certificateNumber;//访客证件号码
    private String v_certificateType;//访客证件类型
    private String v_certificateUnit;//访客证件单位(发证机关)
    private String v_address;//访客现住址
    private String v_reason;//访客来访事由
    private String v_personSum;//访客随行人数
    private String v_plateNumber;//访客车牌号码
    private String v_belonging;//访客所属
    /**
     * Text form of the bean's status, produced by String.valueOf on whatever the bean returns.
     */
    private String status;//访客状态

    private String isv_dept;//访客预约部门
    /**
     * These four come from the bean's isv-prefixed getters: v_box from getIsvBox, v_duration from
     * getIsvDuration, v_time from getIsvTime and v_lvTime from getIsvVLVTime.
     */
    private String v_box;
    private String v_duration;
    private String v_time;
    private String v_lvTime;

    private String uid;//帐号ID
    /**
     * Stays null, or keeps an earlier value, unless the bean supplies a non-empty area list.
     */
    private String[] areaIdList;//区域

    /**
     * 是否重客-二次登记访客
     */
    private String secondVisitorType;

    /**
     * Requires a non-null visitorResult with a non-null VisitorBean, since both are dereferenced
     * without checks. Every field is assigned on each call except areaIdList, which is assigned
     * only when the list is non-empty. Calling this twice on one instance therefore keeps the
     * first result's areas whenever the second result's list is empty.
     */
    public VisitorUpdateRequest formatFromResult(VisitorResult visitorResult) {
        VisitorBean visitorBean = visitorResult.getVisitorBean();

        this.id = visitorBean.getVisitorUserId();

        this.v_capturePic = BitmapUtils.encodeBitmap(visitorResult.getCapturePic());
        this.v_certificatePic = BitmapUtils.encodeBitmap(visitorResult.getCertificatePic());

        this.v_certificateHead = BitmapUtils.encodeBitmap(visitorResult.getCertificateHead());
        this.v_name = visitorBean.getVisitorName();
        this.v_nation = visitorBean.getVisitorNation();
        this.v_phone = visitorBean.getVisitorPhone();
        // Bean names differ from field names here and below: v_dw takes getVisitorDept,
        // v_certificateUnit takes getVisitorPolice, v_personSum takes getVisitorPeopleNum and
        // v_plateNumber takes getVisitorCarNum.
        this.v_dw = visitorBean.getVisitorDept();
        this.v_sex = visitorBean.getVisitorSex();
        // The ID card number goes through the VisitorApi singleton before storage, so this method
        // never writes the raw bean value into the field.
        this.v_certificateNumber = VisitorApi.getInstance().encryptIdCard(visitorBean.getVisitorIdCard());// 需要加密
        this.v_certificateType = visitorBean.getVisitorCardType();
        this.v_certificateUnit = visitorBean.getVisitorPolice();
        this.v_address = visitorBean.getVisitorAddress();
        this.v_reason = visitorBean.getVisitorReason();
        this.v_personSum = visitorBean.getVisitorPeopleNum();
        this.v_plateNumber = visitorBean.getVisitorCarNum();
        this.v_belonging = visitorBean.getVisitorBelong();
        this.status = String.valueOf(visitorBean.getVisitorStatus());
        this.isv_id = visitorBean.getIsvId();
        this.isv_code = visitorBean.getIsvCode();
        this.isv_dept = visitorBean.getIsvDept();
        this.v_box = visitorBean.getIsvBox();
        this.v_duration = visitorBean.getIsvDuration();
        this.v_time = visitorBean.getIsvTime();
        // Receipt times come from getIsvRVTime and getIsvRVLVTime and are kept separate from the
        // visit times in v_time and v_lvTime.
        this.r_v_time = visitorBean.getIsvRVTime();
        this.v_lvTime = visitorBean.getIsvVLVTime();
        this.r_v_lvTime = visitorBean.getIsvRVLVTime();
        this.uid = visitorBean.getUid();
        String areaIdList = visitorBean.getAreaIdList();
        // Null or empty input skips the split, so the field never becomes an array holding one
        // empty string. String.split drops trailing empty pieces, so "3,7," gives ["3","7"] while
        // "3,,7" gives ["3","","7"]. No trimming is done, so "3, 7" yields " 7".
        if (areaIdList != null && !areaIdList.isEmpty())
            this.areaIdList = areaIdList.split(",");


        this.secondVisitorType = visitorBean.getSecondVisitorType();

        return this;
    }

    /**
     * Returns the stored array itself, so changing its elements changes this request.
     */
    public String[] getAreaIdList() {
        return areaIdList;
    }

    public String getId() {
        return id;
    }

    public String getIsv_code() {
        return isv_code;
    }

    public String getIsv_dept() {
        return isv_dept;
    }

    public String getIsv_id() {
        return isv_id;
    }

    public String getR_v_lvTime() {
        return r_v_lvTime;
    }

    public String getR_v_time() {
        return r_v_time;
    }

    public String getSecondVisitorType() {
        return secondVisitorType;
    }

    public String getStatus() {
        return status;
    }

    public String getUid() {
        return uid;
    }

    public String getV_address() {
        return v_address;
    }

    public String getV_belonging() {
        return v_belonging;
    }

    public String getV_box() {
        return v_box;
    }

    public String getV_capturePic() {
        return v_capturePic;
    }

    public String getV_certificateHead() {
        return v_certificateHead;
    }

    public String getV_certificateNumber() {
        return v_certificateNumber;
    }

    public String getV_certificatePic() {
        return v_certificatePic;
    }

    public String getV_certificateType() {
        return v_certificateType;
    }

    public String getV_certificateUnit() {
        return v_certificateUnit;
    }

    public String getV_duration() {
        return v_duration;
    }

    public String getV_dw() {
        return v_dw;
    }

    public String getV_lvTime() {
        return v_lvTime;
    }

    public String getV_name() {
        return v_name;
    }

    public String getV_nation() {
        return v_nation;
    }

    public String getV_personSum() {
        return v_personSum;
    }

    public String getV_phone() {
        return v_phone;
    }

    public String getV_plateNumber() {
        return v_plateNumber;
    }

    public String getV_reason() {
        return v_reason;
    }

    public String getV_sex() {
        return v_sex;
    }

    public String getV_time() {
        return v_time;
    }

    /**
     * Stores the caller's array reference without copying it.
     */
    public void setAreaIdList(String[] areaIdList) {
        this.areaIdList = areaIdList;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsv_code(String isv_code) {
        this.isv_code = isv_code;
    }

    public void setIsv_dept(String isv_dept) {
        this.isv_dept = isv_dept;
    }

    public void setIsv_id(String isv_id) {
        this.isv_id = isv_id;
    }

    public void setR_v_lvTime(String r_v_lvTime) {
        this.r_v_lvTime = r_v_lvTime;
    }

    public void setR_v_time(String r_v_time) {
        this.r_v_time = r_v_time;
    }

    public void setSecondVisitorType(String secondVisitorType) {
        this.secondVisitorType = secondVisitorType;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV_address(String v_address) {
        this.v_address = v_address;
    }

    public void setV_belonging(String v_belonging) {
        this.v_belonging = v_belonging;
    }

    public void setV_box(String v_box) {
        this.v_box = v_box;
    }

    public void setV_capturePic(String v_capturePic) {
        this.v_capturePic = v_capturePic;
    }

    public void setV_certificateHead(String v_certificateHead) {
        this.v_certificateHead = v_certificateHead;
    }

    public void setV_certificateNumber(String v_certificateNumber) {
        this.v_certificateNumber = v_certificateNumber;
    }

    public void setV_certificatePic(String v_certificatePic) {
        this.v_certificatePic = v_certificatePic;
    }

    public void setV_certificateType(String v_certificateType) {
        this.v_certificateType = v_certificateType;
    }

    public void setV_certificateUnit(String v_certificateUnit) {
        this.v_certificateUnit = v_certificateUnit;
    }

    public void setV_duration(String v_duration) {
        this.v_duration = v_duration;
    }

    public void setV_dw(String v_dw) {
        this.v_dw = v_dw;
    }

    public void setV_lvTime(String v_lvTime) {
        this.v_lvTime = v_lvTime;
    }

    public void setV_name(String v_name) {
        this.v_name = v_name;
    }

    public void setV_nation(String v_nation) {
        this.v_nation = v_nation;
    }

    public void setV_personSum(String v_personSum) {
        this.v_personSum = v_personSum;
    }

    public void setV_phone(String v_phone) {
        this.v_phone = v_phone;
    }

    public void setV_plateNumber(String v_plateNumber) {
        this.v_plateNumber = v_plateNumber;
    }

    public void setV_reason(String v_reason) {
        this.v_reason = v_reason;
    }

    public void setV_sex(String v_sex) {
        this.v_sex = v_sex;
    }

    public void setV_time(String v_time) {
        this.v_time = v_time;
    }
}
