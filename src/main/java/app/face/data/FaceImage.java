/*
 * Describes a region of an image: its size, top-left offset and SDK image type. Pixel bytes are
 * attached afterwards through setData, which keeps the array by reference.
 */
package app.face.data;

import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon;

public class FaceImage {
    public int width;
    public int height;
    public byte[] data;
    public int left;
    public int top;
    public BDFaceSDKCommon.BDFaceImageType imageType;

    public FaceImage(int width, int height, int left, int top, BDFaceSDKCommon.BDFaceImageType imageType) {
        this.width = width;
        this.height = height;
        this.left = left;
        this.top = top;
        this.imageType = imageType;
    }

    public void setData(byte[] data) {
        this.data = data;
    }
}
