// Stand-in for the Baidu face SDK's mask check (not served): per face, the share of the mouth
// area that is covered (its occlusion.mouth, measured by FaceDetector on the same image).
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;

public class FaceMouthMask {
    public float[] checkMask(BDFaceImageInstance image, FaceInfo[] faceInfos) {
        float[] scores = new float[faceInfos.length];
        for (int i = 0; i < faceInfos.length; i++) {
            scores[i] = faceInfos[i].occlusion.mouth;
        }
        return scores;
    }
}
