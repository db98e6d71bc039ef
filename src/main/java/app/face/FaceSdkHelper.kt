package app.face

import android.content.Context
import android.graphics.Bitmap
import android.provider.Settings
import app.dialog.PrefsHelper
import app.face.callback.FaceDetectCallBack
import app.face.data.FaceDetectParams
import app.face.data.FaceDetectResult
import app.face.data.FaceImage
import app.face.data.Point3D
import com.baidu.idl.main.facesdk.FaceCropper
import com.baidu.idl.main.facesdk.FaceDetector
import com.baidu.idl.main.facesdk.FaceFeatureExtractor
import com.baidu.idl.main.facesdk.FaceInfo
import com.baidu.idl.main.facesdk.FaceLiveness
import com.baidu.idl.main.facesdk.FaceMouthMask
import com.baidu.idl.main.facesdk.model.BDFaceDetectListConf
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon
import com.pritator.face_dh.bean.DhPersonInfo
import com.pritator.face_dh.bean.FaceBean
import listener.FaceInitListener
import utils.FaceCache
import java.security.MessageDigest
import java.util.concurrent.atomic.AtomicInteger

/**
 * The app's wrapper of the face SDK: sets its parts up, detects faces in camera frames with
 * liveness (DetectCallback), extracts features and searches the face table for them.
 */
class FaceSdkHelper {
    /** Seconds a model download may take; the SDK here has no model to download. */
    private var timeout = 0
    /**
     * Stays null until initModel runs; detect then reports error -1 instead of detecting.
     */
    var faceDetector: FaceDetector? = null
        private set
    var faceCropper: FaceCropper? = null
        private set
    var mouthMask: FaceMouthMask? = null
        private set
    var depthLiveDetector: FaceLiveness? = null
        private set
    private var featureExtractor: FaceFeatureExtractor? = null
    private var cancelled = false
    val dbManager = DbManager()

    fun setTimeout(seconds: Int) {
        timeout = seconds
    }

    fun getLicenseId(): String = LICENSE_ID

    /** Sets the SDK's parts up; with no model to load this succeeds at once. The licence is LicenseChecker's business. */
    fun initModel(context: Context, licenseId: String, listener: FaceInitListener) {
        // Each call replaces all five parts. The listener hears success before initModel returns.
        faceDetector = FaceDetector()
        faceCropper = FaceCropper()
        mouthMask = FaceMouthMask()
        depthLiveDetector = FaceLiveness()
        featureExtractor = FaceFeatureExtractor()
        listener.onSuccess()
    }

    /** The SDK's id of this device: the MD5 of its Android id, in hex. */
    fun getDeviceId(context: Context): String {
        // A device without an Android id is hashed as an empty string rather than failing.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        // MD5 gives 16 bytes, so the id is always 32 uppercase hex digits.
        return MessageDigest.getInstance("MD5").digest(androidId.toByteArray()).joinToString("") { "%02X".format(it) }
    }

    fun getDetectParams() = FaceDetectParams(MIN_FACE_SIZE, true, 1f, true, 0, 0, BDFaceDetectListConf(), null, getLiveOrigin())

    /** Liveness thresholds for RGB, near-infrared and depth frames. */
    fun getLiveOrigin() = Point3D(0.8f, 0.8f, 0.8f)

    /** No thresholds: DetectCallback then scores no liveness. */
    fun getNoLiveOrigin(): Point3D? = null

    /**
     * Detects the face in [rgb] (nir and depth frames, when given, are scored for liveness too) and
     * reports it to [callback]: onFaces, then onTracked once DetectCallback has run; a frame
     * without a face gives onFaces(null).
     */
    fun detect(rgb: FaceImage?, nir: FaceImage?, depth: FaceImage?, params: FaceDetectParams, callback: FaceDetectCallBack) {
        val detector = faceDetector
        // A missing detector or frame ends with onError(-1) alone: no onFaces or onTracked follow.
        if (detector == null || rgb?.data == null) {
            callback.onError(-1, if (detector == null) "face model not initialised" else "no frame")
            return
        }
        val result = FaceDetectResult()
        val listener = DetectCallback(this, result, params, callback, nir, depth, System.currentTimeMillis())
        listener.onStart()
        // The frame is turned upright before detection, so the landmarks match the upright
        // picture.
        val image = toImageInstance(this, rgb, true)
        val start = System.currentTimeMillis()
        // detectTime counts only this call, not the conversion before it.
        val faces = detector.detect(BDFaceSDKCommon.DetectType.DETECT_RGB, BDFaceSDKCommon.AlignType.BDFACE_ALIGN_TYPE_RGB_ACCURATE, image, null, params.listConf)
        result.setDetectTime(System.currentTimeMillis() - start)
        // Only the first face is reported, but the listener gets the whole array.
        val face = faces?.firstOrNull()
        if (face != null) {
            result.faceInfo = face
            result.landmarks = face.landmarks
            // onFaces runs before liveness is scored, so the face box can be drawn first.
            callback.onFaces(listOf(result))
        }
        listener.onFaceDetected(faces, image)
        // onTracked runs only after onFaceDetected has returned.
        if (face != null) callback.onTracked(listOf(result))
        // The image is released after both callbacks, so neither of them may keep it.
        image.destory()
    }

    /** The feature of the face in [bitmap], or null when it holds none (or the model is not set up). */
    fun extractFeature(bitmap: Bitmap?): ByteArray? {
        val extractor = featureExtractor ?: return null
        if (bitmap == null) return null
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val rgba = ByteArray(pixels.size * 4)
        // Android's ARGB ints are repacked as RGBA bytes, for example 0xFF112233 becomes 11 22 33
        // FF.
        pixels.forEachIndexed { i, p ->
            rgba[i * 4] = (p shr 16).toByte()
            rgba[i * 4 + 1] = (p shr 8).toByte()
            rgba[i * 4 + 2] = p.toByte()
            rgba[i * 4 + 3] = (p ushr 24).toByte()
        }
        val image = BDFaceImageInstance(rgba, bitmap.height, bitmap.width, BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_RGBA, 0f, 0)
        // initModel sets the detector and the extractor together, so a set extractor means a set
        // detector.
        val face = faceDetector!!.detect(BDFaceSDKCommon.DetectType.DETECT_RGB, BDFaceSDKCommon.AlignType.BDFACE_ALIGN_TYPE_RGB_ACCURATE, image, null, BDFaceDetectListConf())?.firstOrNull()
        return face?.let { extractor.feature(image, it.landmarks) }
    }

    /** A face narrower than MIN_FACE_SIZE is too far away to check; a frame with no face goes on to checkDetectResult. */
    fun isFaceValid(result: FaceDetectResult) = result.faceInfo.let { it == null || it.width >= MIN_FACE_SIZE }

    /** True when faces were found; otherwise [faces] (null: none) goes to the callback's onFaces. */
    fun checkDetectResult(faceInfos: Array<FaceInfo>?, faces: List<FaceDetectResult>?, callback: FaceDetectCallBack?): Boolean {
        // A null array and an empty array both count as no face.
        if (!faceInfos.isNullOrEmpty()) return true
        callback?.onFaces(faces)
        return false
    }

    /** Hands a chosen person or photo on (FaceEventHub). */
    interface FaceCompareListener {
        fun returnPerson(person: DhPersonInfo.InfoDTO.PersonDTO)
        fun returnBmp(bitmap: Bitmap, faceId: Int)
    }

    inner class DbManager {
        val dbHelper = DbHelper()
    }

    /**
     * Inner, so it uses this helper's featureExtractor.
     */
    inner class DbHelper {
        /** Whether the face being saved is clear enough to get a feature. */
        @Volatile
        var needJoinDB = false

        /**
         * The stored face whose feature is nearest to [feature] with its score (0..100); the face
         * is null when the score is below the "identifyScores" setting. Reads the face table, so
         * not on the main thread.
         */
        fun search(feature: ByteArray): Pair<FaceBean?, Float> {
            var best: FaceBean? = null
            var bestScore = 0f
            // Compares against every cached face on each search, so the cost grows with the table.
            for (face in FaceCache.getInstance().getFaces()) {
                // Before initModel every score is 0, so no face is picked.
                val score = featureExtractor?.compare(feature, face.feature) ?: 0f
                // Strict > means that on a tie the earlier cached face wins. An empty cache gives
                // (null, 0).
                if (score > bestScore) {
                    best = face
                    bestScore = score
                }
            }
            // The score is returned even when the face is dropped. For example, with a setting of
            // 80, a best score of 79.5 gives (null, 79.5).
            return Pair(best?.takeIf { bestScore >= PrefsHelper.getInstance().getInt("identifyScores") }, bestScore)
        }
    }

    companion object {
        private const val LICENSE_ID = "face_dh"
        private const val MIN_FACE_SIZE = 60
        private const val MAX_BLUR = 0.7f
        private const val MAX_OCCLUSION = 0.6f

        /**
         * Kotlin's default lazy is synchronized, so only one helper is ever made.
         */
        val instance: FaceSdkHelper by lazy { FaceSdkHelper() }

        /**
         * Renamed on the JVM because the instance property's getter already has the signature
         * getInstance().
         */
        @JvmName("get")
        fun getInstance() = instance

        @JvmStatic
        fun isCancelled(helper: FaceSdkHelper) = helper.cancelled

        @JvmStatic
        fun computeRgbLiveScore(helper: FaceSdkHelper, image: BDFaceImageInstance, type: BDFaceSDKCommon.LiveType, faceInfo: FaceInfo, threshold: Float) =
            helper.depthLiveDetector!!.silentLive(type, image, faceInfo.landmarks)

        @JvmStatic
        fun computeNirLiveScore(helper: FaceSdkHelper, image: BDFaceImageInstance, type: BDFaceSDKCommon.LiveType, landmarks: FloatArray, threshold: Float) =
            helper.depthLiveDetector!!.silentLive(type, image, landmarks)

        /**
         * A camera frame as an upright SDK image. FaceImage gives the upright size, with the
         * camera's rotation in left and its mirror flag in top: the sensor's rows are height long
         * (a 640 x 480 frame for a 480 x 640 picture). Without [turn] the rotation is not applied.
         */
        @JvmStatic
        fun toImageInstance(helper: FaceSdkHelper, image: FaceImage, turn: Boolean) =
            BDFaceImageInstance(image.data, image.width, image.height, image.imageType, if (turn) image.left.toFloat() else 0f, image.top)

        @JvmStatic
        fun getDbManager(helper: FaceSdkHelper) = helper.dbManager

        /** Only a face that is sharp enough and bare enough in every part gets a feature. */
        @JvmStatic
        fun computeNeedJoinDb(helper: FaceSdkHelper, blur: Float, leftEye: Float, rightEye: Float, nose: Float, mouth: Float, leftCheek: Float, rightCheek: Float, chin: Float) =
            blur <= MAX_BLUR && listOf(leftEye, rightEye, nose, mouth, leftCheek, rightCheek, chin).all { it <= MAX_OCCLUSION }

        /** Keeps the face's crop (twice the face box) on [result] and, when the db helper wants it, its feature. */
        @JvmStatic
        fun saveResult(helper: FaceSdkHelper, image: BDFaceImageInstance, params: FaceDetectParams, faceInfo: FaceInfo, nirFaceInfo: FaceInfo?, nirImage: BDFaceImageInstance?,
                       result: FaceDetectResult, data: ByteArray?, minFaceSize: Int, height: Int) {
            result.cropImage = helper.faceCropper!!.cropFaceByLandmark(image, faceInfo.landmarks, 2f, false, AtomicInteger())
            // Without needJoinDB the feature stays unset, and FaceVerifier then fails the face.
            if (helper.dbManager.dbHelper.needJoinDB) result.feature = helper.featureExtractor!!.feature(image, faceInfo.landmarks)
        }
    }
}
