package app.face.data;

/** The type of FaceDetectParams' config argument, which the constructor does not keep. */
public class DetectConfig {
}
