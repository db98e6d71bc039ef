/*
 * Carries the outcome of one visitor capture: three Bitmaps, the VisitorBean with the text data, a
 * code and error string, and a SignEnum. VisitorRequest.formatFromResult reads the three Bitmaps
 * and the bean from it, so the bean must be set before that call.
 */
package com.pritator.face_dh.bean;

import android.graphics.Bitmap;

import utils.SignEnum;

public class VisitorResult {
    /**
     * 证件头像
     */
    private Bitmap certificateHead;
    /**
     * 人脸抓拍
     */
    private Bitmap capturePic;
    /**
     * 证件原始照片
     */
    private Bitmap certificatePic;
    /**访客数据信息**/
    private VisitorBean visitorBean;

    /**返回码**/
    private String code;
    /**错误信息**/
    private String error;

    private SignEnum signEnum;

    public SignEnum getSignEnum() {
        return signEnum;
    }

    public void setSignEnum(SignEnum signEnum) {
        this.signEnum = signEnum;
    }

    /**
     * Leaves every field null until its setter is called.
     */
    public VisitorResult() {
    }

    public Bitmap getCapturePic() {
        return capturePic;
    }

    public Bitmap getCertificateHead() {
        return certificateHead;
    }

    public Bitmap getCertificatePic() {
        return certificatePic;
    }

    public String getCode() {
        return code;
    }

    public String getError() {
        return error;
    }

    /**
     * Returns null until setVisitorBean runs, and formatFromResult uses the value without a null
     * check.
     */
    public VisitorBean getVisitorBean() {
        return visitorBean;
    }

    public void setCapturePic(Bitmap capturePic) {
        this.capturePic = capturePic;
    }

    public void setCertificateHead(Bitmap certificateHead) {
        this.certificateHead = certificateHead;
    }

    public void setCertificatePic(Bitmap certificatePic) {
        this.certificatePic = certificatePic;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setVisitorBean(VisitorBean visitorBean) {
        this.visitorBean = visitorBean;
    }
}
