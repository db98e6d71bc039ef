/*
 * Carries the inputs for one face detection in public fields. data is not a constructor argument
 * and stays null until a caller sets the field directly.
 */
package app.face.data;

import com.baidu.idl.main.facesdk.model.BDFaceDetectListConf;

public class FaceDetectParams {
    public byte[] data;
    public int minFaceSize;
    public boolean liveness;
    public float scale;
    public boolean checkQuality;
    public int width;
    public int height;
    public BDFaceDetectListConf listConf;
    public Point3D origin;

    public FaceDetectParams(int minFaceSize, boolean liveness, float scale, boolean checkQuality, int width, int height, BDFaceDetectListConf listConf, DetectConfig config, Point3D origin) {
        this.minFaceSize = minFaceSize;
        this.liveness = liveness;
        this.scale = scale;
        this.checkQuality = checkQuality;
        this.width = width;
        this.height = height;
        this.listConf = listConf;
        this.origin = origin;
    }

}
