package app.face

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import app.dialog.FaceVerifier
import app.dialog.PrefsHelper
import app.face.callback.FaceDetectCallBack
import app.face.data.FaceDetectResult
import app.face.data.FaceImage
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.bean.VerifyResult
import com.pritator.face_dh.sqlite.RoomDataUtils
import listener.FaceInitListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.Executors

/** Synthetic faces through FaceSdkHelper as the recognition screen joins it: camera frame -> detect -> FaceVerifier. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceSdkHelperTest {
    private val helper = FaceSdkHelper.getInstance()

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        PrefsHelper.init(app)
        PrefsHelper.getInstance().putInt("identifyScores", 90) // SplashAty's first-start default
        helper.initModel(app, helper.getLicenseId(), object : FaceInitListener {
            override fun onSuccess() {}
            override fun onFailure(code: Int, msg: String?) = throw AssertionError(msg)
        })
        io { RoomDataUtils.getInstance().clearAllTables() }
    }

    /** A 240 x 320 photo: skin oval with dark eyes and mouth on blue-grey; the arguments tell faces apart. */
    private fun photo(eyeGap: Float, eyeY: Float, mouth: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(60, 70, 90))
        val paint = Paint().apply { color = Color.rgb(224, 172, 140) }
        canvas.drawOval(RectF(48f, 48f, 192f, 272f), paint)
        paint.color = Color.rgb(40, 30, 30)
        canvas.drawCircle(120 - eyeGap, eyeY, 12f, paint)
        canvas.drawCircle(120 + eyeGap, eyeY, 12f, paint)
        canvas.drawRect(120 - mouth, 210f, 120 + mouth, 222f, paint)
        return bitmap
    }

    /** The photo held up in front of the back camera: a 640 x 480 NV21 frame, turned as the sensor lies. */
    private fun frame(photo: Bitmap?): FaceImage {
        val upright = Bitmap.createBitmap(480, 640, Bitmap.Config.ARGB_8888)
        Canvas(upright).apply { drawColor(Color.rgb(30, 40, 70)); photo?.let { drawBitmap(it, null, RectF(90f, 80f, 450f, 560f), null) } }
        val raw = Bitmap.createBitmap(upright, 0, 0, 480, 640, Matrix().apply { postRotate(-90f) }, false)
        val (w, h) = raw.width to raw.height
        val px = IntArray(w * h).also { raw.getPixels(it, 0, w, 0, 0, w, h) }
        val nv21 = ByteArray(w * h * 3 / 2)
        for (i in px.indices) {
            val (r, g, b) = Triple(Color.red(px[i]), Color.green(px[i]), Color.blue(px[i]))
            nv21[i] = (0.299 * r + 0.587 * g + 0.114 * b).toInt().toByte()
            val (x, y) = i % w to i / w
            if (x % 2 == 0 && y % 2 == 0) {
                nv21[w * h + y / 2 * w + x] = (128 + 0.5 * r - 0.4187 * g - 0.0813 * b).toInt().toByte()
                nv21[w * h + y / 2 * w + x + 1] = (128 - 0.1687 * r - 0.3313 * g + 0.5 * b).toInt().toByte()
            }
        }
        return FaceImage(480, 640, 90, 0, BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21).apply { setData(nv21) }
    }

    /** What the callback saw: onFaces' list, then the tracked face (null when not tracked). */
    private fun detect(image: FaceImage): Pair<List<FaceDetectResult?>?, FaceDetectResult?> {
        var faces: List<FaceDetectResult?>? = null
        var tracked: FaceDetectResult? = null
        helper.detect(image, null, null, helper.getDetectParams(), object : FaceDetectCallBack {
            override fun onError(code: Int, msg: String) = throw AssertionError(msg)
            override fun onFaces(faceInfoList: List<FaceDetectResult?>?) { faces = faceInfoList }
            override fun onTracked(faceInfoList: List<FaceDetectResult?>?) { tracked = faceInfoList!![0] }
        })
        return faces to tracked
    }

    @Test
    fun anEnrolledFaceIsRecognisedInAnotherFrameOfItsPhotoAndADifferentFaceIsNot() {
        val enrolled = photo(40f, 120f, 30f)
        io { RoomDataUtils.getInstance().getFaceDao().insertFace(FaceBean().apply { name = "Zhang"; feature = helper.extractFeature(enrolled) }) }

        val (faces, tracked) = detect(frame(enrolled))
        val box = faces!![0]!!.faceInfo
        assertEquals(270f, box.centerX, 3f)
        assertEquals(320f, box.centerY, 3f)
        assertNotNull(tracked!!.cropImage)
        val same = io { FaceVerifier.getInstance().verify(tracked) }
        assertEquals(VerifyResult.Result.SUCCESS, same.result)
        assertEquals("Zhang", same.idCardName)

        val other = io { FaceVerifier.getInstance().verify(detect(frame(photo(28f, 140f, 14f))).second!!) }
        assertEquals(VerifyResult.Result.FAILED, other.result)
        assertTrue(other.verifyRecord.faceScore < same.verifyRecord.faceScore - 20)
    }

    @Test
    fun anEmptyFrameHasNoFace() {
        val (faces, tracked) = detect(frame(null))
        assertNull(faces)
        assertNull(tracked)
        assertNull(helper.extractFeature(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)))
    }
}
