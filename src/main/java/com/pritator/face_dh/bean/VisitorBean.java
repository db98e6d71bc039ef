package com.pritator.face_dh.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * 访客记录
 */
@Entity(tableName = "visitor_record")
public class VisitorBean extends BaseDataBaseBean {
    /**
     * Room treats an id of 0, the default for a new instance, as unset and generates the key on
     * insert.
     */
    @PrimaryKey(autoGenerate = true)
    private long id;
    /**
     * 被访者Uid
     */
    private String uid;
    /**
     * 访客姓名
     */
    private String visitorName;
    /**
     * 访客性别
     */
    private String visitorSex;
    /**
     * 访客民族
     */
    private String visitorNation;

    /**
     * Room takes each field name as its column name by default, so renaming any field here changes
     * the visitor_record schema and needs a Room migration.
     */
    private String areaTest;
    /**
     * 电话
     */
    private String visitorPhone;
    /**
     * 地址
     */
    private String visitorAddress;
    /**
     * 身份证号
     */
    private String visitorIdCard;
    /**
     * 证件类型
     */
    private String visitorCardType;
    /**
     * 证件单位
     */
    private String visitorPolice;
    /**
     * 访问原因
     */
    private String visitorReason;

	/**
	 * formatFromResult copies isvId, isvCode, isvDept, isvBox and isvDuration into the request,
	 * where isvBox becomes v_box and isvDuration becomes v_duration.
	 */
	private String isvBox;//盒子Id
	private String isvCode;//邀请码
	private String isvDept;//被访单位
	/**
	 * Unlike isvDept, this ID is not read by formatFromResult.
	 */
	private String isvDeptId;
	private String isvDuration;//访问时长
	private String isvId;
	private String isvName;//被访人名字
	private String isvPhone;//被访人电话
	private String isvSex;//被访人性别
	private String isvLocation;//被访人位置
	/**
	 * The two time pairs are renamed on the way into the request: isvRVTime goes to r_v_time and
	 * isvRVLVTime goes to r_v_lvTime.
	 */
	private String isvRVTime;//拟邀时间
	private String isvRVLVTime;//拟完成时间
	/**
	 * isvTime goes to v_time and isvVLVTime goes to v_lvTime; all four times are kept as text and
	 * never parsed here, so their format is whatever the setter received.
	 */
	private String isvTime;
	private String isvVLVTime;
	private String isvCompany;
    /**
     * 证件头像
     */
    private String certificateHead;
    /**
     * 人脸抓拍
     */
    private String capturePic;
    /**
     * 证件原始照片
     */
    private String certificatePic;

    /**
     * 访客类型
     */
    private int visitorType;
    /**
     * 访客二级类型
     */
    private String secondVisitorType =null;

    /**
     * 访客部门
     */
    private String visitorDept;
    /**
     * 人数
     */
    private String visitorPeopleNum;
    /**
     * 车牌号
     */
    private String visitorCarNum;
    /**
     * 到访归属
     */
    private String visitorBelong;

    /**
     * signType is an int, so a record whose type was never set reads as 0 rather than null.
     */
    public int getSignType() {
        return signType;
    }

    public void setSignType(int signType) {
        this.signType = signType;
    }

    /**
     * 签到类型
     */
    private int signType;
    /**
     * 访客类型
     */
    private int visitorStatus;
    /**
     * 访问时长
     */
    private String visitorLimitTime;
    /**
     * 访客卡号
     */
    private String visitorCardNumber;

    /**
     * 访客邀请码
     */
    private String inviteCode;

    private String visitorCode;

    private String visitorUserId;

    private String visitorId;

    private String visitorBorn;

    /**
     * faceScore is kept as text while faceResult is an int that starts at 0; nothing in this class
     * converts between them.
     */
    private String faceScore;

    private int faceResult;

    /**
     * upload is an int and therefore reads 0 on any record built here until setUpload changes it.
     */
    private int upload;
    private String org;

    private String readNote;

    private String testEx;

    /**
     * The area IDs are held as one comma-separated string because formatFromResult splits it on
     * commas, so a single ID must not contain a comma; for example "7,9" becomes ["7","9"].
     */
    public String getAreaIdList() {
        return areaIdList;
    }

    public void setAreaIdList(String areaIdList) {
        this.areaIdList = areaIdList;
    }

    /**
     * Null or empty leaves the request's area array unset, since formatFromResult only splits a
     * non-empty value.
     */
    private String areaIdList;

    public String getAreaNameList() {
        return areaNameList;
    }

    public void setAreaNameList(String areaNameList) {
        this.areaNameList = areaNameList;
    }

    /**
     * Kept as a single string like areaIdList, but formatFromResult does not copy it into the
     * request.
     */
    private String areaNameList;

    public String getOrg() {
        return org;
    }

    public void setOrg(String org) {
        this.org = org;
    }

    public String getTestEx() {
        return testEx;
    }

    public void setTestEx(String testEx) {
        this.testEx = testEx;
    }

    public String getReadNote() {
        return readNote;
    }

    public void setReadNote(String readNote) {
        this.readNote = readNote;
    }

    public int getUpload() {
        return upload;
    }

    public void setUpload(int upload) {
        this.upload = upload;
    }

    public String getFaceScore() {
        return faceScore;
    }

    public void setFaceScore(String faceScore) {
        this.faceScore = faceScore;
    }

    public int getFaceResult() {
        return faceResult;
    }

    public void setFaceResult(int faceResult) {
        this.faceResult = faceResult;
    }

    public String getVisitorBorn() {
        return visitorBorn;
    }

    public void setVisitorBorn(String visitorBorn) {
        this.visitorBorn = visitorBorn;
    }

    public String getVisitorId() {
        return visitorId;
    }

    public void setVisitorId(String visitorId) {
        this.visitorId = visitorId;
    }

    public String getVisitorUserId() {
        return visitorUserId;
    }

    public void setVisitorUserId(String visitorUserId) {
        this.visitorUserId = visitorUserId;
    }

    public String getVisitorCode() {
        return visitorCode;
    }

    public void setVisitorCode(String visitorCode) {
        this.visitorCode = visitorCode;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

	public String getVisitorDept() {
		return visitorDept;
	}

	public void setVisitorDept(String visitorDept) {
		this.visitorDept = visitorDept;
	}

	/**
	 * Returns 0 on a record that Room has not yet stored or loaded.
	 */
	public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getIsvBox() {
        return isvBox;
    }

    public void setIsvBox(String isvBox) {
        this.isvBox = isvBox;
    }

    public String getIsvCode() {
        return isvCode;
    }

    public void setIsvCode(String isvCode) {
        this.isvCode = isvCode;
    }

    public String getIsvDept() {
        return isvDept;
    }

    public void setIsvDept(String isvDept) {
        this.isvDept = isvDept;
    }

    public String getIsvDeptId() {
        return isvDeptId;
    }

    public void setIsvDeptId(String isvDeptId) {
        this.isvDeptId = isvDeptId;
    }

    public String getIsvDuration() {
        return isvDuration;
    }

    public void setIsvDuration(String isvDuration) {
        this.isvDuration = isvDuration;
    }

    public String getIsvId() {
        return isvId;
    }

    public void setIsvId(String isvId) {
        this.isvId = isvId;
    }

    public String getIsvName() {
        return isvName;
    }

    public void setIsvName(String isvName) {
        this.isvName = isvName;
    }

    public String getIsvPhone() {
        return isvPhone;
    }

    public void setIsvPhone(String isvPhone) {
        this.isvPhone = isvPhone;
    }

    public String getIsvSex() {
        return isvSex;
    }

    public void setIsvSex(String isvSex) {
        this.isvSex = isvSex;
    }

    public String getIsvLocation() {
        return isvLocation;
    }

    public void setIsvLocation(String isvLocation) {
        this.isvLocation = isvLocation;
    }

    public String getIsvRVTime() {
        return isvRVTime;
    }

    public void setIsvRVTime(String isvRVTime) {
        this.isvRVTime = isvRVTime;
    }

    public String getIsvRVLVTime() {
        return isvRVLVTime;
    }

    public void setIsvRVLVTime(String isvRVLVTime) {
        this.isvRVLVTime = isvRVLVTime;
    }

    public String getIsvTime() {
        return isvTime;
    }

    public void setIsvTime(String isvTime) {
        this.isvTime = isvTime;
    }

    public String getIsvVLVTime() {
        return isvVLVTime;
    }

    public void setIsvVLVTime(String isvVLVTime) {
        this.isvVLVTime = isvVLVTime;
    }

    public String getIsvCompany() {
        return isvCompany;
    }

    public void setIsvCompany(String isvCompany) {
        this.isvCompany = isvCompany;
    }

    /**
     * Copied unchanged into the request's uid field.
     */
    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getVisitorSex() {
        return visitorSex;
    }

    public void setVisitorSex(String visitorSex) {
        this.visitorSex = visitorSex;
    }

    public String getVisitorNation() {
        return visitorNation;
    }

    public void setVisitorNation(String visitorNation) {
        this.visitorNation = visitorNation;
    }

    public String getAreaTest() {
        return areaTest;
    }

    public void setAreaTest(String areaTest) {
        this.areaTest = areaTest;
    }

    public String getVisitorPhone() {
        return visitorPhone;
    }

    public void setVisitorPhone(String visitorPhone) {
        this.visitorPhone = visitorPhone;
    }

    public String getVisitorAddress() {
        return visitorAddress;
    }

    public void setVisitorAddress(String visitorAddress) {
        this.visitorAddress = visitorAddress;
    }

    /**
     * VisitorRequest passes this value through VisitorApi.getInstance().decrypt, so it must be
     * stored in a form that call accepts, and it is the only field treated that way.
     */
    public String getVisitorIdCard() {
        return visitorIdCard;
    }

    public void setVisitorIdCard(String visitorIdCard) {
        this.visitorIdCard = visitorIdCard;
    }

    public String getVisitorCardType() {
        return visitorCardType;
    }

    public void setVisitorCardType(String visitorCardType) {
        this.visitorCardType = visitorCardType;
    }

    public String getVisitorPolice() {
        return visitorPolice;
    }

    public void setVisitorPolice(String visitorPolice) {
        this.visitorPolice = visitorPolice;
    }

    public String getVisitorReason() {
        return visitorReason;
    }

    public void setVisitorReason(String visitorReason) {
        this.visitorReason = visitorReason;
    }

    /**
     * The picture fields here are strings. formatFromResult does not read them; it encodes the
     * Bitmap copies held by VisitorResult instead.
     */
    public String getCertificateHead() {
        return certificateHead;
    }

    public void setCertificateHead(String certificateHead) {
        this.certificateHead = certificateHead;
    }

    public String getCapturePic() {
        return capturePic;
    }

    public void setCapturePic(String capturePic) {
        this.capturePic = capturePic;
    }

    public String getCertificatePic() {
        return certificatePic;
    }

    public void setCertificatePic(String certificatePic) {
        this.certificatePic = certificatePic;
    }

    /**
     * visitorType is an int that defaults to 0 and is not carried into the request.
     */
    public int getVisitorType() {
        return visitorType;
    }

    public void setVisitorType(int visitorType) {
        this.visitorType = visitorType;
    }

    /**
     * Starts as null and is copied into the request as is, so a record without a second type sends
     * null.
     */
    public String getSecondVisitorType() {
        return secondVisitorType;
    }

    public void setSecondVisitorType(String secondVisitorType) {
        this.secondVisitorType = secondVisitorType;
    }

    /**
     * People count and car number stay strings and are copied without parsing into v_personSum and
     * v_plateNumber.
     */
    public String getVisitorPeopleNum() {
        return visitorPeopleNum;
    }

    public void setVisitorPeopleNum(String visitorPeopleNum) {
        this.visitorPeopleNum = visitorPeopleNum;
    }

    public String getVisitorCarNum() {
        return visitorCarNum;
    }

    public void setVisitorCarNum(String visitorCarNum) {
        this.visitorCarNum = visitorCarNum;
    }

    /**
     * Sent in the request as v_belonging.
     */
    public String getVisitorBelong() {
        return visitorBelong;
    }

    public void setVisitorBelong(String visitorBelong) {
        this.visitorBelong = visitorBelong;
    }

    /**
     * Defaults to 0, which formatFromResult turns into the string "0" through String.valueOf.
     */
    public int getVisitorStatus() {
        return visitorStatus;
    }

    public void setVisitorStatus(int visitorStatus) {
        this.visitorStatus = visitorStatus;
    }

    public String getVisitorLimitTime() {
        return visitorLimitTime;
    }

    public void setVisitorLimitTime(String visitorLimitTime) {
        this.visitorLimitTime = visitorLimitTime;
    }

    /**
     * Not read by formatFromResult, so changing this card number affects only the stored record.
     */
    public String getVisitorCardNumber() {
        return visitorCardNumber;
    }

    public void setVisitorCardNumber(String visitorCardNumber) {
        this.visitorCardNumber = visitorCardNumber;
    }
}
