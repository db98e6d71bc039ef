/*
 * Runs the face screens on a shadowed back camera. setUp enrolls the synthetic photo Zhang, then
 * the test hands the screen's preview view a surface so it opens the camera. It then delivers NV21
 * frames of a photo until the screen reacts. Results are read from views, the sound pool, the
 * record and face tables, and FaceEventHub listeners. The face SDK, SoundPlayer and directories
 * are all prepared in setUp before any activity is built.
 */
package com.pritator.face_dh.aty

import android.content.Intent
import android.graphics.Bitmap
import app.face.SyntheticFaces
import android.graphics.SurfaceTexture
import android.graphics.drawable.GradientDrawable
import android.hardware.Camera
import android.media.SoundPool
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.crypto.FaceEventHub
import app.crypto.SoundPlayer
import app.dialog.AppStorage
import app.dialog.PrefsHelper
import app.face.FaceSdkHelper
import app.res.ColorRes
import com.pritator.face_dh.bean.DhPersonInfo
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.aty.base.ScreenWait
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.face.FaceAddAty
import com.pritator.face_dh.camera.CameraPreviewView
import com.pritator.face_dh.sqlite.RoomDataUtils
import listener.FaceInitListener
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File
import org.robolectric.util.ReflectionHelpers
import java.time.Duration

/** The face screens on the host's camera: the test holds a synthetic photo up to it, frame by frame. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * These are the same parameters as the face enrolled in FaceSdkHelperTest; the stranger is
     * drawn with 28, 140, 14.
     */
    private val zhang = photo(40f, 120f, 30f)

    @Before
    fun setUp() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo()) // one camera: the back one
        PrefsHelper.getInstance().putInt("identifyScores", 90)
        val sdk = FaceSdkHelper.getInstance()
        sdk.initModel(app, sdk.getLicenseId(), object : FaceInitListener {
            override fun onSuccess() {}
            override fun onFailure(code: Int, msg: String?) = throw AssertionError(msg)
        })
        // SoundPlayer's pool must exist for played() to inspect it.
        SoundPlayer.getInstance().init()
        AppStorage.getInstance().createAllDirectories()
        io {
            RoomDataUtils.getInstance().clearAllTables()
            // Zhang's feature comes from the same photo the tests later show, so its frames should
            // match.
            RoomDataUtils.getInstance().getFaceDao().insertFace(FaceBean().apply { name = "Zhang"; feature = sdk.extractFeature(zhang) })
        }
    }

    private fun photo(eyeGap: Float, eyeY: Float, mouth: Float) = SyntheticFaces.photo(eyeGap, eyeY, mouth)

    /** The photo held up to [camera]: one NV21 frame at the preview size the screen set. */
    private fun frame(camera: Camera, photo: Bitmap): ByteArray =
        camera.parameters.previewSize.let { SyntheticFaces.nv21(photo, it.width, it.height) }

    /** The display hands the preview its surface, as a device's would; the camera the view then opens. */
    private fun openedCamera(preview: CameraPreviewView): Camera {
        preview.onSurfaceTextureAvailable(SurfaceTexture(false), 480, 640)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // The main looper gets 300 ms for the view to open its camera, and the camera is then read
        // by reflection from the field named camera.
        return ReflectionHelpers.getField(preview, "camera")
    }

    /** Delivers frames of [photo] until [done] holds. */
    private fun showUntil(camera: Camera, photo: Bitmap, done: () -> Boolean) {
        val nv21 = frame(camera, photo)
        // Each poll that finds done false delivers a fresh copy of the frame and yields false, so
        // until keeps polling; done is checked before each delivery.
        ScreenWait.until { done() || false.also { shadowOf(camera).invokePreviewCallback(nv21.copyOf()) } }
    }

    private fun played(sound: Int) =
        shadowOf(ReflectionHelpers.getField<SoundPool>(SoundPlayer.getInstance(), "soundPool")).wasResourcePlayed(sound)

    /**
     * The second colour of the result background's gradient, compared with the colour resources
     * for success and failure.
     */
    private fun resultCentre(aty: VerifyAty) = (aty.findViewById<ImageView>(res.R.id.lay_bg).background as GradientDrawable).colors!![1]

    @Test
    fun anEnrolledPersonIsRecognisedWithTheSuccessColourSoundAndRecord() {
        val aty = Robolectric.buildActivity(VerifyAty::class.java).setup().get()
        val camera = openedCamera(aty.findViewById(res.R.id.cameraPreviewView))
        showUntil(camera, zhang) { aty.layFaceResult.visibility == View.VISIBLE }

        assertEquals("Zhang", aty.findViewById<TextView>(res.R.id.tv_name).text.toString())
        assertEquals(app.getColor(ColorRes.titleCenter), resultCentre(aty))
        assertTrue(played(res.SoundRes.success))
        // The record is polled rather than checked once, as it may be stored after the screen
        // updates.
        ScreenWait.until { io { RoomDataUtils.getInstance().getVerifyRecordDao().findAllRecords() }.any { it.name == "Zhang" } }
    }

    @Test
    fun aStrangerIsShownAsAFailure() {
        val aty = Robolectric.buildActivity(VerifyAty::class.java).setup().get()
        val camera = openedCamera(aty.findViewById(res.R.id.cameraPreviewView))
        showUntil(camera, photo(28f, 140f, 14f)) { aty.layFaceResult.visibility == View.VISIBLE }

        // A stranger leaves the name empty.
        assertEquals("", aty.findViewById<TextView>(res.R.id.tv_name).text.toString())
        assertEquals(app.getColor(ColorRes.buttonCenter), resultCentre(aty))
        assertTrue(played(res.SoundRes.failed))
    }

    @Test
    fun aPhotoTakenFromThePreviewGoesToTheEventHub() {
        val taken = mutableListOf<Pair<Bitmap, Int>>()
        val listener = object : FaceSdkHelper.FaceCompareListener {
            override fun returnPerson(person: DhPersonInfo.InfoDTO.PersonDTO) {}
            override fun returnBmp(bitmap: Bitmap, faceId: Int) { taken += bitmap to faceId }
        }
        // The hub is shared by every test, so the listener is removed in finally.
        FaceEventHub.getInstance().addListener(listener)
        try {
            val aty = Robolectric.buildActivity(CameraAty::class.java, Intent().putExtra("cameraData", 1)).setup().get()
            val camera = ReflectionHelpers.getField<Camera>(aty.cameraUtil, "camera")
            // Exactly one frame is delivered before the capture click.
            shadowOf(camera).invokePreviewCallback(frame(camera, zhang))
            aty.findViewById<View>(res.R.id.btnSelectCard).performClick()
            ScreenWait.until { aty.isFinishing }
            // One bitmap the size of the 640 x 480 preview arrives, with faceId 1; the intent's
            // cameraData is also 1.
            assertEquals(listOf(Triple(640, 480, 1)), taken.map { (bitmap, type) -> Triple(bitmap.width, bitmap.height, type) })
            // The screen must release the camera as it finishes.
            assertTrue(shadowOf(camera).isReleased)
        } finally {
            FaceEventHub.getInstance().removeListener(listener)
        }
    }

    @Test
    fun aFaceIsEnrolledFromACapturedFrameAndAnEmptyNameIsRefused() {
        val aty = Robolectric.buildActivity(FaceAddAty::class.java).setup().get()
        val preview = aty.findViewById<CameraPreviewView>(res.IdRes.cameraPreviewView)
        // As a device does for the app's target SDK, then the view draws with its round mask.
        ReflectionHelpers.callStaticMethod<Unit>(android.graphics.Canvas::class.java, "setCompatibilityVersion", ReflectionHelpers.ClassParameter.from(Int::class.java, 34))
        preview.setIsRegister(true)
        // Drawing into a small bitmap runs the view's registration drawing with its mask.
        preview.draw(android.graphics.Canvas(Bitmap.createBitmap(48, 64, Bitmap.Config.ARGB_8888)))
        val camera = openedCamera(preview)
        // This face differs from Zhang, so the saved face can be told apart from the one setUp
        // enrolled.
        showUntil(camera, photo(28f, 140f, 14f)) { aty.detectedFace != null }
        val faces = { io { RoomDataUtils.getInstance().getFaceDao().findAllSorted() } }

        aty.findViewById<View>(res.IdRes.btnSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast())
        // The empty name is refused with a toast, and only Zhang stays in the table.
        assertEquals(1, faces().size)

        aty.findViewById<EditText>(res.IdRes.edName).setText("Li")
        aty.findViewById<View>(res.IdRes.btnSave).performClick()
        ScreenWait.until { faces().size == 2 }
        val li = faces().first { it.name == "Li" }
        // A photo file with content is written for the new face.
        assertTrue(File(li.facePath).length() > 0)
        // A face enrolled on the device is a normal person (FaceInfoAty: 正常).
        assertEquals(1, li.personType)
        val sdk = FaceSdkHelper.getInstance()
        // A feature extracted afresh from the same photo finds Li in recognition's store, so
        // saving also reached recognition.
        assertEquals("Li", io { sdk.dbManager.dbHelper.search(sdk.extractFeature(photo(28f, 140f, 14f))!!).first?.name })
    }
}
