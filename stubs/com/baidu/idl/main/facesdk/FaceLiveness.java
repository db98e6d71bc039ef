// Stand-in for the Baidu face SDK's silent liveness check (not served): a score from 0 to 1 over
// the box of the landmarks. On colour (RGB) it is how far the colours stand from grey, as a
// printed or replayed face loses colour; on near-infrared and depth frames it is how much crisp
// detail the box holds, as a flat copy has little.
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

public class FaceLiveness {
    public float silentLive(BDFaceSDKCommon.LiveType type, BDFaceImageInstance image, float[] landmarks) {
        if (type != BDFaceSDKCommon.LiveType.BDFACE_SILENT_LIVE_TYPE_RGB) {
            return 1 - FaceDetector.bluriness(image, landmarks);
        }
        int[] box = FaceDetector.box(image, landmarks, 1f);
        double chroma = 0;
        for (int y = box[1]; y < box[3]; y++) {
            for (int x = box[0]; x < box[2]; x++) {
                int i = (y * image.width + x) * 4;
                int r = image.data[i] & 0xff, g = image.data[i + 1] & 0xff, b = image.data[i + 2] & 0xff;
                chroma += Math.abs(0.5 * r - 0.4187 * g - 0.0813 * b) + Math.abs(-0.1687 * r - 0.3313 * g + 0.5 * b);
            }
        }
        int pixels = (box[2] - box[0]) * (box[3] - box[1]);
        return pixels <= 0 ? 0 : (float) Math.min(1, chroma / pixels / 40);
    }
}
