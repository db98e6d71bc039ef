package app.crypto;

import android.graphics.Bitmap;

import com.baidu.idl.main.facesdk.model.BDFaceImageInstance;
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

import util.ImageHelper;

/**
 * Photos of the visitor side: Base64 JPEG text for the visitor requests, a camera preview frame
 * as a picture.
 */
public abstract class BitmapUtils {

    public static String encodeBitmap(Bitmap bitmap) {
        // A null bitmap gives an empty string, as in Base64Utils.encode.
        return Base64Utils.encode(bitmap);
    }

    /** A 640 x 480 NV21 preview frame, the camera's fixed size, as a Bitmap; null when there is none. */
    public static Bitmap decodeCameraFrame(byte[] frame) {
        if (frame == null) {
            return null;
        }
        // The array has to hold a full 640 x 480 NV21 frame, 640 * 480 * 1.5 = 460,800 bytes, and
        // is passed with angle 0 and flag 0.
        return ImageHelper.Companion.getInstance().toBitmap(new BDFaceImageInstance(frame, 480, 640,
                BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21, 0f, 0));
    }
}
