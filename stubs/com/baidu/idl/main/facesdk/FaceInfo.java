// Stand-in for the Baidu face SDK (not served): one face found by FaceDetector. The box is in the
// upright image's pixels; landmarks are its four corners (x, y pairs, clockwise from top left).
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceOcclusion;

public class FaceInfo {
    public float centerX, centerY, width, height;
    public float[] landmarks;
    /** 0 for crisp edges up to 1 for no detail at all. */
    public float bluriness;
    public BDFaceOcclusion occlusion = new BDFaceOcclusion();
}
