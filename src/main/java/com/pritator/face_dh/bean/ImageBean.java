package com.pritator.face_dh.bean;

import android.graphics.Bitmap;

/**
 * A downloaded image, or the reason it could not be had.
 */
public class ImageBean {
    /**
     * Set msg when the image could not be had; bitmap is then left null.
     */
    private String msg;
    private Bitmap bitmap;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
