// Stand-in for the Baidu face SDK (not served): an image, kept as upright RGBA bytes. A frame of
// `width` x `height` pixels is decoded (RGBA or NV21), mirrored when isMirror is 1, and turned
// clockwise by angle (a multiple of 90 degrees), so that width and height afterwards describe
// the upright picture.
package com.baidu.idl.main.facesdk.model;

public class BDFaceImageInstance {
    public byte[] data;
    public int height;
    public int width;
    public BDFaceSDKCommon.BDFaceImageType imageType = BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_RGBA;

    public BDFaceImageInstance(byte[] data, int height, int width, BDFaceSDKCommon.BDFaceImageType imageType, float angle, int isMirror) {
        int turns = (Math.round(angle / 90f) % 4 + 4) % 4;
        this.width = turns % 2 == 0 ? width : height;
        this.height = turns % 2 == 0 ? height : width;
        this.data = new byte[width * height * 4];
        boolean nv21 = imageType == BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int sx = isMirror == 1 ? width - 1 - x : x;
                int dx = turns == 0 ? sx : turns == 1 ? height - 1 - y : turns == 2 ? width - 1 - sx : y;
                int dy = turns == 0 ? y : turns == 1 ? sx : turns == 2 ? height - 1 - y : width - 1 - sx;
                int d = (dy * this.width + dx) * 4;
                if (nv21) {
                    int lum = data[y * width + x] & 0xff;
                    int uv = width * height + (y / 2) * width + (x & ~1);
                    int v = (data[uv] & 0xff) - 128, u = (data[uv + 1] & 0xff) - 128;
                    this.data[d] = clamp(lum + 1.402f * v);
                    this.data[d + 1] = clamp(lum - 0.344f * u - 0.714f * v);
                    this.data[d + 2] = clamp(lum + 1.772f * u);
                    this.data[d + 3] = (byte) 255;
                } else {
                    System.arraycopy(data, (y * width + x) * 4, this.data, d, 4);
                }
            }
        }
    }

    private static byte clamp(float value) {
        return (byte) Math.max(0, Math.min(255, Math.round(value)));
    }

    /** A copy of this image, which stays when this one is destroyed. */
    public BDFaceImageInstance getImage() {
        return new BDFaceImageInstance(data, height, width, imageType, 0f, 0);
    }

    public void destory() {
        data = null;
    }
}
