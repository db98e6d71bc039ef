/*
 * Carries everything one recognition pass produces, held in memory: the camera frame, face feature
 * bytes and detection result, the matched person, identity-card fields, pass-code fields,
 * health-code text, and the outcome and permission enums. Unlike VerifyRecord it is not a Room
 * entity and holds Bitmaps, so it is not stored itself; the record to save travels alongside it
 * through verifyRecord. Every member is a plain field whose accessors store or return the
 * reference given. The nested enums supply the integer codes and description texts that callers
 * read from a result.
 */
package com.pritator.face_dh.bean;

import android.graphics.Bitmap;

import app.face.data.FaceDetectResult;

//装载系统识别结果的javabean
public class VerifyResult {

    /**
     * isMask keeps the is prefix, so its accessors are setMask and isMask rather than getIsMask.
     */
    private boolean isMask;
    private FaceDetectResult livenessModel;

    private Bitmap idCardPhoto;
    private Bitmap cameraBitmap;
    /**
     * The setter keeps the caller's array itself, so later writes to that array show up through
     * getCameraFeature.
     */
    private byte[] cameraFeature;
    /**
     * featureResult is the only field with a non-default starting value. It reads true until
     * setFeatureResult(false) is called, so a result that never reaches that call still reports
     * true.
     */
    private boolean featureResult = true;
    private DataType dataType;


    //-======================== Face
    private FaceBean face;
    private String employeeId;
    private int personType;
    private String personId;

    public FaceDetectResult getLivenessModel() {
        return livenessModel;
    }

    public void setLivenessModel(FaceDetectResult livenessModel) {
        this.livenessModel = livenessModel;
    }

    //-======================== IDCard
    //对应的身份证身份信息
    private String idCardName;
    private String idCardSex;
    private String idCardBorn;
    private String idCardNation;
    private String idCardNo;
    private String idCardAddress;
    private String idCardPolice;
    private String idCardValidityTime;

    //-======================== QrCode
    //通行码二维码
    private String code;    //码值
    private String codeLevel;   //码等级
    private String codeIssuerId;    //签发机构ID

    public Bitmap getCameraBitmap() {
        return cameraBitmap;
    }

    public byte[] getCameraFeature() {
        return cameraFeature;
    }

    public String getCode() {
        return code;
    }

    public String getCodeIssuerId() {
        return codeIssuerId;
    }

    public String getCodeLevel() {
        return codeLevel;
    }

    public DataType getDataType() {
        return dataType;
    }

    public String getEmployeeId() {
        return employeeId;
    }

    public FaceBean getFace() {
        return face;
    }

    public boolean getFeatureResult() {
        return featureResult;
    }

    public String getIdCardAddress() {
        return idCardAddress;
    }

    public String getIdCardBorn() {
        return idCardBorn;
    }

    public String getIdCardName() {
        return idCardName;
    }

    public String getIdCardNation() {
        return idCardNation;
    }

    public String getIdCardNo() {
        return idCardNo;
    }

    public Bitmap getIdCardPhoto() {
        return idCardPhoto;
    }

    public String getIdCardPolice() {
        return idCardPolice;
    }

    public String getIdCardSex() {
        return idCardSex;
    }

    public String getIdCardValidityTime() {
        return idCardValidityTime;
    }

    public int getPersonType() {
        return personType;
    }


    public void setCameraBitmap(Bitmap cameraBitmap) {
        this.cameraBitmap = cameraBitmap;
    }

    public void setCameraFeature(byte[] cameraFeature) {
        this.cameraFeature = cameraFeature;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCodeIssuerId(String codeIssuerId) {
        this.codeIssuerId = codeIssuerId;
    }

    public void setCodeLevel(String codeLevel) {
        this.codeLevel = codeLevel;
    }

    public void setDataType(DataType dataType) {
        this.dataType = dataType;
    }

    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public void setFace(FaceBean face) {
        this.face = face;
    }

    public void setFeatureResult(boolean featureResult) {
        this.featureResult = featureResult;
    }

    public void setIdCardAddress(String idCardAddress) {
        this.idCardAddress = idCardAddress;
    }

    public void setIdCardBorn(String idCardBorn) {
        this.idCardBorn = idCardBorn;
    }

    public void setIdCardName(String idCardName) {
        this.idCardName = idCardName;
    }

    public void setIdCardNation(String idCardNation) {
        this.idCardNation = idCardNation;
    }

    public void setIdCardNo(String idCardNo) {
        this.idCardNo = idCardNo;
    }

    public void setIdCardPhoto(Bitmap idCardPhoto) {
        this.idCardPhoto = idCardPhoto;
    }

    public void setIdCardPolice(String idCardPolice) {
        this.idCardPolice = idCardPolice;
    }

    public void setIdCardSex(String idCardSex) {
        this.idCardSex = idCardSex;
    }

    public void setIdCardValidityTime(String idCardValidityTime) {
        this.idCardValidityTime = idCardValidityTime;
    }

    public VerifyRecord getVerifyRecord() {
        // getVerifyRecord returns null until setVerifyRecord is called. Nothing here builds the
        // record from the other fields, so the caller fills both objects.
        return verifyRecord;
    }



    /**
     * result and permission are separate enums, and nothing in this class keeps them in agreement,
     * so a SUCCESS result can sit beside a FAILED permission.
     */
    private Result result;
    private ResultPermission permission;
    private VerifyRecord verifyRecord;
    private VoucherType voucherType;

    public ResultPermission getPermission() {
        return permission;
    }

    public void setPermission(ResultPermission permission) {
        this.permission = permission;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    public void setVerifyRecord(VerifyRecord verifyRecord) {
        this.verifyRecord = verifyRecord;
    }


    /**
     * resultType, like dataType and voucherType, defaults to null rather than to its first
     * constant, so readers must check for null before calling getCode on it.
     */
    private ResultType resultType;
    private String healthyName;
    private String healthyTrips;
    private String healthyFrom;
    private String healthyReason;


    private String phone;
    private String socialNumber;
    private String stopOverCity;

    public ResultType getResultType() {
        return resultType;
    }

    public String getHealthyName() {
        return healthyName;
    }

    public String getHealthyTrips() {
        return healthyTrips;
    }

    public String getHealthyFrom() {
        return healthyFrom;
    }

    public String getHealthyReason() {
        return healthyReason;
    }


    public void setResultType(ResultType resultType) {
        this.resultType = resultType;
    }

    public void setHealthyName(String healthyName) {
        this.healthyName = healthyName;
    }

    public void setHealthyTrips(String healthyTrips) {
        this.healthyTrips = healthyTrips;
    }

    public void setHealthyFrom(String healthyFrom) {
        this.healthyFrom = healthyFrom;
    }

    public void setHealthyReason(String healthyReason) {
        this.healthyReason = healthyReason;
    }



    public String getSocialNumber() {
        return socialNumber;
    }

    public String getPhone() {
        return phone;
    }

    public String getStopOverCity() {
        return stopOverCity;
    }

    public void setSocialNumber(String socialNumber) {
        this.socialNumber = socialNumber;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setStopOverCity(String stopOverCity) {
        this.stopOverCity = stopOverCity;
    }


    public void setPersonId(String personId) {
        this.personId = personId;
    }

    public void setPersonType(int personType) {
        this.personType = personType;
    }

    public String getPersonId() {
        return personId;
    }

    public VoucherType getVoucherType() {
        return voucherType;
    }

    public void setVoucherType(VoucherType voucherType) {
        this.voucherType = voucherType;
    }

    public void setMask(boolean mask) {
        isMask = mask;
    }

    public boolean isMask() {
        return isMask;
    }

    //-====================================================================== 辅助实体
    public enum ResultPermission
    {
        /**
         * Declaration order does not follow the codes: FAILED has ordinal 0 but code 1, and
         * SUCCESS has ordinal 1 but code 0. Persist and compare getCode(), never ordinal().
         */
        FAILED(1),
        SUCCESS(0);

        //状态码
        private int code;

        ResultPermission(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            // Enum constants are single shared instances, so setCode here changes the code for
            // every user of that constant in the process, not just for one result.
            this.code = code;
        }
    }


    //识别的结果
    public enum Result {
        //result：0 成功，1 失败，2 无权限
        FAILED(1),
        /**
         * As with ResultPermission, FAILED comes first, so ordinal() and getCode() disagree for
         * FAILED and SUCCESS and agree only for NO_PERMISSION at 2.
         */
        SUCCESS(0),
        NO_PERMISSION(2);
        private int code;

        Result(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }
    }
    public enum DataType {
        /**
         * Here each code equals the constant's ordinal, from 0 for face_in_time up to 7 for
         * social_card, and des holds the description text for it. Inserting a constant in the
         * middle would shift ordinals but not codes.
         */
        face_in_time(0,"刷脸识别，且该人员在passtime权限时间内"),
        face_out_time(1,"刷脸识别，且该人员在passtime权限时间外"),
        face_unknown(2,"刷脸识别，且识别到是陌生人"),
        face_healthy(3,"人脸识别+健康码"),
        ic_card(4,"IC卡"),
        id_card(5,"身份证"),
        qr_code(6,"二维码"),
        social_card(7,"社保卡");
        private int code;
        private String des;

        DataType(int code, String des) {
            this.code = code;
            this.des = des;
        }

        public int getCode() {
            return code;
        }

        public String getDes() {
            return des;
        }

        /**
         * As in the other enums, these setters rewrite the shared constant for the whole process.
         */
        public void setCode(int code) {
            this.code = code;
        }

        public void setDes(String des) {
            this.des = des;
        }

    }

    public enum ResultType
    {
        /**
         * Codes run 0 to 10 in declaration order, so they match ordinals only while new constants
         * are appended after PING_AN.
         */
        HEALTHY_CODE(0,"健康码"),
        CITY_CODE(1,"东莞市民码"),
        COURT_CODE(2,"律师码"),
        COUNTY_CODE(3,"国康码"),
        ELE_CODE(4,"电子社保卡"),
        COUNTY_600_CODE(5,"国康码+600C"),
        NEED_HEALTHY(6,"需要查询健康码"),
        YCT_CITY(7,"羊城通乘车码"),
        HM_CODE(8,"红棉码"),
        YSS_CODE(9,"粤省事码"),
        PING_AN(10,"白云平安码");
        private int code;
        private String des;

        ResultType(int code, String des) {
            this.code = code;
            this.des = des;
        }

        public int getCode() {
            return code;
        }

        public String getDes() {
            return des;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setDes(String des) {
            this.des = des;
        }
    }

    //凭证类型
    public enum VoucherType
    {
        /**
         * Codes are sparse, 1 to 5 and then 101, 102, 121 and 201, so the ordinal cannot stand in
         * for the code: PALM has ordinal 8 but code 201. Turning a stored code back into a
         * constant means scanning values() for a matching getCode().
         */
        ID_CARD_IC(1,"身份证IC卡号"),
        FACE(2,"人脸"),
        ID_CARD(3,"身份证号码"),
        SOCIAL_CARD(4,"社保卡"),
        CARD_CODE(5,"身份码"),
        IC_CARD(101,"IC卡"),
        VISIT_CODE(102,"访客单二维码"),
        CAR_CODE(121,"车牌号"),
        PALM(201,"掌静脉");

        private int code;
        /**
         * getName() here returns the description text, while the enum's built-in name() still
         * returns the constant identifier, such as ID_CARD_IC.
         */
        private String name;

        VoucherType(int code, String name) {
            this.code = code;
            this.name = name;
        }

        public int getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(int code) {
            // setCode and setName mutate the shared constant, so a change made for one voucher is
            // seen everywhere VoucherType is used.
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
