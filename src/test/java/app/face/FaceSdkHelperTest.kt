/*
 * Feeds synthetic face photos, turned into NV21 camera frames, through FaceSdkHelper's detect and
 * then FaceVerifier, the chain the recognition screen uses. setUp sets the match threshold, loads
 * the model and empties the database. Each test then enrolls what it needs through the face DAO on
 * a worker thread. Results come back through FaceDetectCallBack and are compared by box position,
 * result, name and score.
 */
package app.face

import android.graphics.Bitmap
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

    private fun photo(eyeGap: Float, eyeY: Float, mouth: Float) = SyntheticFaces.photo(eyeGap, eyeY, mouth)

    /** The photo held up in front of the back camera: a 640 x 480 NV21 frame. */
    private fun frame(photo: Bitmap?): FaceImage =
        FaceImage(480, 640, 90, 0, BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21).apply { setData(SyntheticFaces.nv21(photo)) }

    /** What the callback saw: onFaces' list, then the tracked face (null when not tracked). */
    private fun detect(image: FaceImage): Pair<List<FaceDetectResult?>?, FaceDetectResult?> {
        var faces: List<FaceDetectResult?>? = null
        var tracked: FaceDetectResult? = null
        // Both results are read right after detect returns, so this relies on the callbacks
        // running before it returns; later delivery would leave both null.
        helper.detect(image, null, null, helper.getDetectParams(), object : FaceDetectCallBack {
            override fun onError(code: Int, msg: String) = throw AssertionError(msg)
            override fun onFaces(faceInfoList: List<FaceDetectResult?>?) { faces = faceInfoList }
            // Only the first tracked face is kept; a null list here throws.
            override fun onTracked(faceInfoList: List<FaceDetectResult?>?) { tracked = faceInfoList!![0] }
        })
        return faces to tracked
    }

    @Test
    fun anEnrolledFaceIsRecognisedInAnotherFrameOfItsPhotoAndADifferentFaceIsNot() {
        val enrolled = photo(40f, 120f, 30f)
        // The enrolled feature comes from the very photo later shown in the frame.
        io { RoomDataUtils.getInstance().getFaceDao().insertFace(FaceBean().apply { name = "Zhang"; feature = helper.extractFeature(enrolled) }) }

        val (faces, tracked) = detect(frame(enrolled))
        val box = faces!![0]!!.faceInfo
        // The photo is drawn into 90..450 by 80..560 of the upright 480 x 640 picture, a 1.5
        // scale. Its oval at 48..192 by 48..272 therefore lands at 162..378 by 152..488, centred
        // at 270, 320.
        assertEquals(270f, box.centerX, 3f)
        assertEquals(320f, box.centerY, 3f)
        assertNotNull(tracked!!.cropImage)
        val same = io { FaceVerifier.getInstance().verify(tracked) }
        assertEquals(VerifyResult.Result.SUCCESS, same.result)
        assertEquals("Zhang", same.idCardName)

        val other = io { FaceVerifier.getInstance().verify(detect(frame(photo(28f, 140f, 14f))).second!!) }
        assertEquals(VerifyResult.Result.FAILED, other.result)
        // Besides a FAILED result, a different face must score more than 20 points below the
        // match.
        assertTrue(other.verifyRecord.faceScore < same.verifyRecord.faceScore - 20)
    }

    @Test
    fun anEmptyFrameHasNoFace() {
        val (faces, tracked) = detect(frame(null))
        // With no face the list itself is null, not empty, and onTracked is never called.
        assertNull(faces)
        assertNull(tracked)
        // A blank bitmap yields no feature at all.
        assertNull(helper.extractFeature(Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)))
    }
}
