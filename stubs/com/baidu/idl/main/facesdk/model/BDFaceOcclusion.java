// Stand-in for the Baidu face SDK (not served): how much of each part of a face is covered, from 0
// (bare skin) to 1 (covered).
package com.baidu.idl.main.facesdk.model;

public class BDFaceOcclusion {
    public float leftEye, rightEye, nose, mouth, leftCheek, rightCheek, chin;
}
