package app.face.listener;

import com.baidu.idl.main.facesdk.FaceInfo;
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

/** Told by FaceSdkHelper.detect when a frame's detection starts and what it found (null for no face). */
public interface FaceDetectListener {
    void onStart();

    /**
     * The image is released after this returns, so it must not be kept.
     */
    void onFaceDetected(FaceInfo[] faceInfos, BDFaceImageInstance image);
}
