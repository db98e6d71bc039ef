package app.face.callback;

import java.util.List;

import app.face.data.FaceDetectResult;

/** What FaceSdkHelper.detect reports for one frame, on the caller's thread. */
public interface FaceDetectCallBack {
    /**
     * Code -1 from detect means no model or no frame; no other callback follows.
     */
    void onError(int code, String msg);

    /** The face found in the frame, to be drawn; null when the frame holds none. */
    void onFaces(List<FaceDetectResult> faceInfoList);

    /** The same face once liveness is scored and, for a face that passed, its feature extracted. */
    void onTracked(List<FaceDetectResult> faceInfoList);
}
