/*
 * Mutable holder for one fingerprint capture and comparison result, filled field by field through
 * setters with no checks, so unset fields stay false, 0 or null.
 */
package com.pritator.network.bean;

import android.graphics.Bitmap;

public class FingerInfoBean {
    private boolean success; //比对情况
    private int collectionScore; //采集分数
    /**
     * The comparison score is kept as a String, unlike the int capture score.
     */
    private String compareScore; //比对分数
    private Bitmap bitmap;

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getCollectionScore() {
        return collectionScore;
    }

    public String getCompareScore() {
        return compareScore;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public void setCollectionScore(int collectionScore) {
        this.collectionScore = collectionScore;
    }

    public void setCompareScore(String compareScore) {
        this.compareScore = compareScore;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
