/*
 * Builds the outgoing visitor payload from a VisitorResult. formatFromResult encodes the result's
 * three Bitmaps to strings with BitmapUtils.encodeBitmap and copies text fields from the carried
 * VisitorBean under request-side names. It then returns this, so a call can be chained on a new
 * instance. The certificate number is the only field that is decrypted, status is converted from
 * int to String, and areaIdList changes from a comma-separated string into an array. The plain
 * getters and setters then let a caller read or overwrite any field.
 */
package com.pritator.face_dh.bean;

import app.crypto.BitmapUtils;
import app.crypto.VisitorApi;

public class VisitorRequest {

    /**
     * These hold the strings returned by BitmapUtils.encodeBitmap, not Bitmaps.
     */
    private String v_capturePic;//抓拍图
    private String v_certificatePic;//证件照
    private String v_certificateHead;//证件头像

    public VisitorRequest formatFromResult(VisitorResult result){
        // result must be non-null. A null VisitorBean throws NullPointerException at the first
        // bean getter, after the three pictures have already been written into this object.
        VisitorBean visitorBean = result.getVisitorBean();
        // The pictures are encoded in the order capture, certificate, head, each from its own
        // Bitmap on the result.
        this.v_capturePic =  BitmapUtils.encodeBitmap(result.getCapturePic());
        this.v_certificatePic =  BitmapUtils.encodeBitmap(result.getCertificatePic());
        this.v_certificateHead =  BitmapUtils.encodeBitmap(result.getCertificateHead());
        this.v_name = visitorBean.getVisitorName();
        this.v_nation = visitorBean.getVisitorNation();
        this.v_phone = visitorBean.getVisitorPhone();
        // The bean's visitorDept is sent under the name v_dw.
        this.v_dw = visitorBean.getVisitorDept();
        this.v_sex = visitorBean.getVisitorSex();
        // This is the only value decrypted on the way in; every other text field is copied exactly
        // as the bean stores it.
        this.v_certificateNumber = VisitorApi.getInstance().decrypt(visitorBean.getVisitorIdCard());
        this.v_certificateType = visitorBean.getVisitorCardType();
        // visitorPolice fills the certificate-unit field.
        this.v_certificateUnit = visitorBean.getVisitorPolice();
        this.v_address = visitorBean.getVisitorAddress();
        this.v_reason = visitorBean.getVisitorReason();
        this.v_personSum = visitorBean.getVisitorPeopleNum();
        this.v_plateNumber = visitorBean.getVisitorCarNum();
        this.v_belonging = visitorBean.getVisitorBelong();
        // String.valueOf never yields null here because visitorStatus is an int; for example 2
        // becomes "2".
        this.status = String.valueOf(visitorBean.getVisitorStatus());
        this.isv_id = visitorBean.getIsvId();
        this.isv_code = visitorBean.getIsvCode();
        this.isv_dept = visitorBean.getIsvDept();
        // The bean's isv names map to different request names from here on: isvBox to v_box,
        // isvDuration to v_duration, isvTime to v_time, isvRVTime to r_v_time, isvVLVTime to
        // v_lvTime and isvRVLVTime to r_v_lvTime.
        this.v_box = visitorBean.getIsvBox();
        this.v_duration = visitorBean.getIsvDuration();
        this.v_time = visitorBean.getIsvTime();
        this.r_v_time = visitorBean.getIsvRVTime();
        this.v_lvTime = visitorBean.getIsvVLVTime();
        this.r_v_lvTime = visitorBean.getIsvRVLVTime();
        this.uid = visitorBean.getUid();
        String areaIdList = visitorBean.getAreaIdList();
        // When the list is null or empty the field keeps its earlier value, which is null on a
        // fresh instance but the old array if formatFromResult runs twice on one object.
        if(areaIdList!=null && !areaIdList.isEmpty()){
            // String.split drops trailing empty pieces and does not trim spaces: "1,2," gives
            // ["1","2"], while "1, 2" gives ["1"," 2"].
            this.areaIdList = areaIdList.split(",");
        }
        this.secondVisitorType = visitorBean.getSecondVisitorType();
        // Returning this lets a caller write new VisitorRequest().formatFromResult(result) as one
        // expression.
        return this;
    }

    public String getV_capturePic() {
        return v_capturePic;
    }

    public String getV_certificatePic() {
        return v_certificatePic;
    }

    public String getV_certificateHead() {
        return v_certificateHead;
    }

    public void setV_capturePic(String v_capturePic) {
        this.v_capturePic = v_capturePic;
    }

    public void setV_certificatePic(String v_certificatePic) {
        this.v_certificatePic = v_certificatePic;
    }

    public void setV_certificateHead(String v_certificateHead) {
        this.v_certificateHead = v_certificateHead;
    }

    private String v_name;		//姓名
	private String v_sex;			//性别
	private String v_nation;		//民族
	private String v_phone;		//电话
	private String v_dw;    //单位
	private String v_certificateType;//证件类型
	/**
	 * Holds the decrypted number, not the bean's stored form.
	 */
	private String v_certificateNumber;//证件号码
	private String v_certificateUnit;//办证机关
	private String v_address;//住址
	private String v_reason;//事由
	private String v_personSum;//到访人数
	private String v_plateNumber;//车牌号
	private String v_belonging;//到访归属
	private String isv_dept;//被访人单位
    private String isv_id;//被访人id
    private String isv_code;//被访人code
    /**
     * The text form of the bean's int visitorStatus.
     */
    private String status;//状态
    private String v_box;
    private String v_duration;
    private String v_time;
    private String r_v_time;
    private String v_lvTime;
    private String r_v_lvTime;
    private String uid;
    /**
     * The array form of the bean's comma-separated areaIdList.
     */
    private String[] areaIdList;
    private String secondVisitorType;
    /**
     * Returns the stored array itself, so a caller changing its elements changes this request.
     */
    public String[] getAreaIdList() {
        return areaIdList;
    }

    public void setAreaIdList(String[] areaIdList) {
        this.areaIdList = areaIdList;
    }

    public String getSecondVisitorType() {
        return secondVisitorType;
    }

    public void setSecondVisitorType(String secondVisitorType) {
        this.secondVisitorType = secondVisitorType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setV_box(String v_box) {
        this.v_box = v_box;
    }

    public void setV_duration(String v_duration) {
        this.v_duration = v_duration;
    }

    public void setV_time(String v_time) {
        this.v_time = v_time;
    }

    public void setR_v_time(String r_v_time) {
        this.r_v_time = r_v_time;
    }

    public void setV_lvTime(String v_lvTime) {
        this.v_lvTime = v_lvTime;
    }

    public void setR_v_lvTime(String r_v_lvTime) {
        this.r_v_lvTime = r_v_lvTime;
    }

    public String getUid() {
        return uid;
    }

    public String getV_box() {
        return v_box;
    }

    public String getV_duration() {
        return v_duration;
    }

    public String getV_time() {
        return v_time;
    }

    public String getR_v_time() {
        return r_v_time;
    }

    public String getV_lvTime() {
        return v_lvTime;
    }

    public String getR_v_lvTime() {
        return r_v_lvTime;
    }

    public void setIsv_id(String isv_id) {
        this.isv_id = isv_id;
    }

    public void setIsv_code(String isv_code) {
        this.isv_code = isv_code;
    }

    public String getIsv_id() {
        return isv_id;
    }

    public String getIsv_code() {
        return isv_code;
    }

    public String getIsv_dept() {
		return isv_dept;
	}
	public void setIsv_dept(String isv_dept) {
		this.isv_dept = isv_dept;
	}
	public String getV_name() {
		return v_name;
	}
	public String getV_sex() {
		return v_sex;
	}
	public String getV_nation() {
		return v_nation;
	}
	public String getV_phone() {
		return v_phone;
	}
	public String getV_dw() {
		return v_dw;
	}
	public String getV_certificateNumber() {
		return v_certificateNumber;
	}
	public String getV_certificateType() {
		return v_certificateType;
	}
	public String getV_certificateUnit() {
		return v_certificateUnit;
	}
	public String getV_address() {
		return v_address;
	}
	public String getV_reason() {
		return v_reason;
	}
	public String getV_personSum() {
		return v_personSum;
	}
	public String getV_plateNumber() {
		return v_plateNumber;
	}
	public String getV_belonging() {
		return v_belonging;
	}
	public void setV_name(String v_name) {
		this.v_name = v_name;
	}
	public void setV_sex(String v_sex) {
		this.v_sex = v_sex;
	}
	public void setV_nation(String v_nation) {
		this.v_nation = v_nation;
	}
	public void setV_phone(String v_phone) {
		this.v_phone = v_phone;
	}
	public void setV_dw(String v_dw) {
		this.v_dw = v_dw;
	}
	public void setV_certificateType(String v_certificateType) {
		this.v_certificateType = v_certificateType;
	}
	public void setV_certificateNumber(String v_certificateNumber) {
		this.v_certificateNumber = v_certificateNumber;
	}
	public void setV_certificateUnit(String v_certificateUnit) {
		this.v_certificateUnit = v_certificateUnit;
	}
	public void setV_address(String v_address) {
		this.v_address = v_address;
	}
	public void setV_reason(String v_reason) {
		this.v_reason = v_reason;
	}
	public void setV_personSum(String v_personSum) {
		this.v_personSum = v_personSum;
	}
	public void setV_plateNumber(String v_plateNumber) {
		this.v_plateNumber = v_plateNumber;
	}
	public void setV_belonging(String v_belonging) {
		this.v_belonging = v_belonging;
	}
	
}
