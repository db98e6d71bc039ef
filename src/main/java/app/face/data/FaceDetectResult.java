/*
 * Mutable holder for the outputs of one face-detection pass: the face, its box, quality and pose
 * measures, landmarks, SDK image instances, feature data and per-stage timings. Values are only
 * stored and returned, and nothing here computes or checks them. Arrays and image instances are
 * kept by reference, so later changes made by the caller show through.
 */
package app.face.data;

import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

public class FaceDetectResult {
    /**
     * Null until setFaceInfo runs.
     */
    private FaceInfo faceInfo = null;
    private float[] bbox;
    private float quality;
    private float brightness;
    private float blur;
    private float yaw;
    /**
     * Package-private with no getter, so only code in app.face.data can read it.
     */
    float pitch;
    private float roll;
    private float score;
    private float[] landmarks;
    private int status;
    private byte[] imageData;
    /**
     * features holds a float vector and feature a separate byte form. Each has its own setter, and
     * the two are not kept in step.
     */
    private float[] features;
    private byte[] feature;
    private BDFaceImageInstance cropImage;
    private BDFaceImageInstance templateImage;
    private BDFaceImageInstance alignedImage;
    /**
     * Per-stage and total timings, stored exactly as passed. This class does not add them up, so
     * totalTime has to be set on its own.
     */
    private long detectTime;
    private long cropTime;
    private long feedTime;
    private long alignTime;
    private long trackTime;
    private long extractTime;
    private long matchTime;
    private long timestamp;
    private long totalTime;
    private boolean valid;

    public void setValid(boolean valid) {
        this.valid = valid;
    }

    public void setDetectTime(long detectTime) {
        this.detectTime = detectTime;
    }

    public void setExtractTime(long extractTime) {
        this.extractTime = extractTime;
    }

    public void setYaw(float yaw) {
        this.yaw = yaw;
    }

    public void setPitch(float pitch) {
        this.pitch = pitch;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the caller's array itself; no copy is made.
     */
    public void setBbox(float[] bbox) {
        this.bbox = bbox;
    }

    public BDFaceImageInstance getCropImage() {
        return cropImage;
    }

    public FaceInfo getFaceInfo() {
        return faceInfo;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public float getQuality() {
        return quality;
    }

    public float[] getLandmarks() {
        return landmarks;
    }

    /**
     * Returns whichever of setYaw or setRgbLiveScore ran last, since both write this same field.
     */
    public float getYaw() {
        return yaw;
    }

    public int getStatus() {
        return status;
    }

    public void setAlignTime(long alignTime) {
        this.alignTime = alignTime;
    }

    public void setTrackTime(long trackTime) {
        this.trackTime = trackTime;
    }

    public void setTemplateImage(BDFaceImageInstance templateImage) {
        this.templateImage = templateImage;
    }

    public void setCropImage(BDFaceImageInstance cropImage) {
        this.cropImage = cropImage;
    }

    public void setAlignedImage(BDFaceImageInstance alignedImage) {
        this.alignedImage = alignedImage;
    }

    public void setFeedTime(long feedTime) {
        this.feedTime = feedTime;
    }

    public void setRoll(float roll) {
        this.roll = roll;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setFaceInfo(FaceInfo faceInfo) {
        this.faceInfo = faceInfo;
    }

    public void setImageData(byte[] imageData) {
        this.imageData = imageData;
    }

    public void setBrightness(float brightness) {
        this.brightness = brightness;
    }

    public void setCropTime(long cropTime) {
        this.cropTime = cropTime;
    }

    public void setQuality(float quality) {
        this.quality = quality;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public void setLandmarks(float[] landmarks) {
        this.landmarks = landmarks;
    }

    public void setBlur(float blur) {
        this.blur = blur;
    }

    public void setFeatures(float[] features) {
        this.features = features;
    }

    public void setMatchTime(long matchTime) {
        this.matchTime = matchTime;
    }

    /** Kept in yaw, which the recognition screen reads as the RGB liveness score. */
    public void setRgbLiveScore(float rgbLiveScore) {
        this.yaw = rgbLiveScore;
    }

    public byte[] getFeature() {
        return feature;
    }

    public void setFeature(byte[] feature) {
        this.feature = feature;
    }
}
