// Stand-in for the Baidu face SDK (not served): the SDK's enums, with the constants the app and
// the other stand-in files use.
package com.baidu.idl.main.facesdk.model;

public class BDFaceSDKCommon {
    public enum BDFaceImageType { BDFACE_IMAGE_TYPE_RGBA, BDFACE_IMAGE_TYPE_YUV_NV21 }

    public enum DetectType { DETECT_RGB, DETECT_NIR }

    public enum AlignType { BDFACE_ALIGN_TYPE_RGB_ACCURATE, BDFACE_ALIGN_TYPE_NIR_ACCURATE }

    public enum LiveType { BDFACE_SILENT_LIVE_TYPE_RGB, BDFACE_SILENT_LIVE_TYPE_NIR, BDFACE_SILENT_LIVE_TYPE_DEPTH }
}
