/*
 * Runs liveness checks on a detected face and, when they pass, stores the result. onFaceDetected
 * takes the RGB frame from the detector and may score a mouth mask. It then computes an RGB live
 * score, a NIR score from a face detected again in a crop of the NIR frame, and a depth score,
 * writing scores and timings into the shared FaceDetectResult. Thresholds come from params.origin:
 * x for RGB, y for NIR and z for depth. Frames that pass, and frames without an origin, are saved
 * through FaceSdkHelper while the database helper's monitor is held.
 */
package app.face;

import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.FaceMouthMask;
import com.baidu.idl.main.facesdk.model.BDFaceDetectListConf;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceOcclusion;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.concurrent.atomic.AtomicInteger;

import app.face.callback.FaceDetectCallBack;
import app.face.data.FaceDetectParams;
import app.face.data.FaceDetectResult;
import app.face.data.FaceImage;
import app.face.data.Point3D;
import app.face.listener.FaceDetectListener;

class DetectCallback implements FaceDetectListener {
    final FaceSdkHelper faceSdkHelper;
    final FaceDetectResult result;
    final FaceDetectParams params;
    final FaceDetectCallBack callback;
    final FaceImage nirImage;
    final FaceImage depthImage;
    /**
     * Start time of the whole request in the System.currentTimeMillis clock; it is subtracted at
     * the end to give the track time.
     */
    final long requestStart;

    DetectCallback(FaceSdkHelper faceSdkHelper, FaceDetectResult result, FaceDetectParams params, FaceDetectCallBack callback, FaceImage nirImage, FaceImage depthImage, long start) {
        this.faceSdkHelper = faceSdkHelper;
        this.result = result;
        this.params = params;
        this.callback = callback;
        this.nirImage = nirImage;
        this.depthImage = depthImage;
        this.requestStart = start;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onFaceDetected(FaceInfo [] faceInfos, BDFaceImageInstance image) {
        // When either helper check fails, the result is marked valid and the method returns before
        // any liveness scoring or saving.
        if (!faceSdkHelper.isFaceValid(result)
                || !faceSdkHelper.checkDetectResult(faceInfos, null, callback)) {
            result.setValid(true);
            return;
        }
        // Mouth-mask scoring runs only when isCancelled returns true; the first score goes to
        // setBlur and the whole array to setFeatures.
        if (FaceSdkHelper.isCancelled(faceSdkHelper)) {
            FaceMouthMask mouthMask = faceSdkHelper.getMouthMask();
            if (mouthMask != null) {
                float[] scores = mouthMask.checkMask(image, faceInfos);
                if (scores != null && scores.length > 0) {
                    result.setBlur(scores[0]);
                    result.setFeatures(scores);
                }
            }
        }
        // The result is marked not valid before scoring begins.
        result.setValid(false);
        Point3D origin = params.origin;
        // Without an origin, the RGB and NIR steps are skipped and the frame is saved with no
        // liveness check, though depth scoring can still run.
        boolean hasRgb = origin != null;
        float rgbScore = 0.0f;
        if (hasRgb) {
            long start = System.currentTimeMillis();
            // origin.x is passed into the score computation and is also used below as the RGB
            // threshold.
            rgbScore = FaceSdkHelper.computeRgbLiveScore(faceSdkHelper, image, BDFaceSDKCommon.LiveType.BDFACE_SILENT_LIVE_TYPE_RGB, result.getFaceInfo(), origin.x);
            result.setRgbLiveScore(rgbScore);
            result.setExtractTime(System.currentTimeMillis() - start);
        }
        // NIR runs only when there is both a NIR frame and an origin; nirScore stays -1 otherwise,
        // or when no face is found in the crop.
        boolean hasNir = nirImage != null && hasRgb;
        FaceInfo[] nirInfos = null;
        float nirScore = -1.0f;
        BDFaceImageInstance nirImageInstance = null;
        if (hasNir) {
            long start = System.currentTimeMillis();
            BDFaceImageInstance nirImg = FaceSdkHelper.toImageInstance(faceSdkHelper, nirImage, false);
            // The NIR frame is cropped around the landmarks already stored in the result, using
            // factor 2.
            BDFaceImageInstance cropped = faceSdkHelper.getFaceCropper().cropFaceByLandmark(nirImg, result.getLandmarks(), 2f, false, new AtomicInteger());
            result.setCropImage(cropped);
            // The crop's pixels are wrapped in a new instance before the crop is destroyed;
            // detection and NIR scoring use that new instance, which is destroyed once scoring is
            // done.
            BDFaceImageInstance newNir = new BDFaceImageInstance(cropped.data, cropped.height, cropped.width, cropped.imageType, 0.0f, 0);
            cropped.destory();
            result.setMatchTime(System.currentTimeMillis() - start);
            start = System.currentTimeMillis();
            BDFaceDetectListConf cfg = new BDFaceDetectListConf();
            cfg.usingDetect = true;
            // Detection runs again on the crop in NIR mode, and only the first face found is
            // scored against origin.y.
            nirInfos = faceSdkHelper.getFaceDetector().detect(BDFaceSDKCommon.DetectType.DETECT_NIR, BDFaceSDKCommon.AlignType.BDFACE_ALIGN_TYPE_NIR_ACCURATE, newNir, null, cfg);
            if (nirInfos != null && nirInfos.length > 0) {
                FaceInfo info = nirInfos[0];
                nirScore = FaceSdkHelper.computeNirLiveScore(faceSdkHelper, newNir, BDFaceSDKCommon.LiveType.BDFACE_SILENT_LIVE_TYPE_NIR, info.landmarks, origin.y);
                result.setScore(nirScore);
            }
            result.setTotalTime(System.currentTimeMillis() - start);
            // The uncropped NIR frame is kept for saveResult and destroyed at the end of the
            // method.
            nirImageInstance = nirImg;
            newNir.destory();
        }
        boolean hasDepth = depthImage != null && hasRgb;
        float depthScore = -1.0f;
        // Depth scoring depends on the depth frame and the detector, not on hasRgb; its score
        // counts toward the decision only when hasRgb is true.
        if (depthImage != null && faceSdkHelper.getDepthLiveDetector() != null) {
            // Uses the landmarks of the first RGB face, so faceInfos must hold at least one entry.
            float[] landmarks = faceInfos[0].landmarks;
            float[] copy = new float[landmarks.length];
            // When params.width is 1, a copy has 80 subtracted from each even-indexed value among
            // its first 144 entries (72 values), which leaves the detector's array untouched;
            // landmarks must hold at least 144 entries.
            if (params.width == 1) {
                // shift the x coordinates of the landmarks
                System.arraycopy(landmarks, 0, copy, 0, landmarks.length);
                for (int i = 0; i < 144; i += 2) {
                    copy[i] -= 80;
                }
                landmarks = copy;
            }
            BDFaceImageInstance depthImg = FaceSdkHelper.toImageInstance(faceSdkHelper, depthImage, false);
            result.setTemplateImage(depthImg.getImage());
            long start = System.currentTimeMillis();
            // The depth score is stored with setRoll and its duration with setTimestamp.
            depthScore = faceSdkHelper.getDepthLiveDetector().silentLive(BDFaceSDKCommon.LiveType.BDFACE_SILENT_LIVE_TYPE_DEPTH, depthImg, landmarks);
            result.setRoll(depthScore);
            result.setTimestamp(System.currentTimeMillis() - start);
            depthImg.destory();
        }
        // Example with origin (0.8, 0.7, 0.6), NIR skipped and a depth frame given: rgbScore 0.9
        // passes, nirLiveness is true because NIR did not run, and depthScore 0.5 fails, so pass
        // is false and nothing is saved. If a depth frame is given but no depth detector exists,
        // depthScore stays -1 and must still exceed origin.z.
        boolean pass = true;
        boolean rgbLiveness = false;
        boolean nirLiveness = false;
        boolean depthLiveness = false;
        if (hasRgb) {
            rgbLiveness = rgbScore > origin.x;
            nirLiveness = !hasNir || nirScore > origin.y;
            depthLiveness = !hasDepth || depthScore > origin.z;
            pass = rgbLiveness && nirLiveness && depthLiveness;
        }
        if (!hasRgb || pass){
            // Holding the db helper's monitor keeps setNeedJoinDB and saveResult together against
            // other code that locks the same object.
            synchronized (FaceSdkHelper.getDbManager(faceSdkHelper).getDbHelper()) {
                // The join-DB flag is recomputed from the face's blur and seven occlusion values
                // only when isCancelled returns false; otherwise the earlier flag stays.
                if (!FaceSdkHelper.isCancelled(faceSdkHelper)) {
                    float blurness = result.getFaceInfo().bluriness;
                    BDFaceOcclusion occlusion = result.getFaceInfo().occlusion;
                    boolean ok = FaceSdkHelper.computeNeedJoinDb(faceSdkHelper, blurness, occlusion.leftEye, occlusion.rightEye, occlusion.nose, occlusion.mouth, occlusion.leftCheek, occlusion.rightCheek, occlusion.chin);
                    FaceSdkHelper.getDbManager(faceSdkHelper).getDbHelper().setNeedJoinDB(ok);
                }
                // Null when NIR did not run or found no face.
                FaceInfo nirFaceInfo = (nirInfos == null || nirInfos.length == 0) ? null : nirInfos[0];

                // Either branch saves the RGB frame and face together with the NIR face and frame,
                // which are null when NIR did not run.
                if (hasRgb) {
                    FaceSdkHelper.saveResult(faceSdkHelper, image, params, result.getFaceInfo(), nirFaceInfo, nirImageInstance, result, params.data, params.minFaceSize, params.height);
                } else {
                    FaceSdkHelper.saveResult(faceSdkHelper, image, params, result.getFaceInfo(), nirFaceInfo, nirImageInstance, result, params.data, params.minFaceSize, params.height);
                }
            }
        }

        // Track time covers the whole request, from requestStart up to here, including any saving.
        result.setTrackTime(System.currentTimeMillis() - requestStart);
        // nirImageInstance is set only when NIR ran, so it is destroyed only in that case.
        if (nirImageInstance != null) {
            nirImageInstance.destory();
        }
    }
}
