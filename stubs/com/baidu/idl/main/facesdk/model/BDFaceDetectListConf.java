// Stand-in for the Baidu face SDK (not served): detection options; the stand-in detector always
// detects afresh, whatever usingDetect says.
package com.baidu.idl.main.facesdk.model;

public class BDFaceDetectListConf {
    public boolean usingDetect;
}
