// Stand-in for the Baidu face SDK's face cropper (not served): cuts the box of the landmarks,
// grown by enlargeRatio about its centre and clipped to the image, out as a new RGBA image.
package com.baidu.idl.main.facesdk;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import java.util.concurrent.atomic.AtomicInteger;

public class FaceCropper {
    /** status is set to 0, or to -1 (and null returned) when the box holds no pixel. */
    public BDFaceImageInstance cropFaceByLandmark(BDFaceImageInstance image, float[] landmarks, float enlargeRatio, boolean correction, AtomicInteger status) {
        int[] box = FaceDetector.box(image, landmarks, enlargeRatio);
        int w = box[2] - box[0], h = box[3] - box[1];
        if (w <= 0 || h <= 0) {
            status.set(-1);
            return null;
        }
        byte[] data = new byte[w * h * 4];
        for (int y = 0; y < h; y++) {
            System.arraycopy(image.data, ((box[1] + y) * image.width + box[0]) * 4, data, y * w * 4, w * 4);
        }
        status.set(0);
        return new BDFaceImageInstance(data, h, w, BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_RGBA, 0f, 0);
    }
}
