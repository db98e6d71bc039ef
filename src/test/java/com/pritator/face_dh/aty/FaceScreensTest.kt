package com.pritator.face_dh.aty

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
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
        SoundPlayer.getInstance().init()
        AppStorage.getInstance().createAllDirectories()
        io {
            RoomDataUtils.getInstance().clearAllTables()
            RoomDataUtils.getInstance().getFaceDao().insertFace(FaceBean().apply { name = "Zhang"; feature = sdk.extractFeature(zhang) })
        }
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

    /** The photo held up to [camera]: one NV21 frame at the preview size the screen set, turned as the sensor lies. */
    private fun frame(camera: Camera, photo: Bitmap): ByteArray {
        val size = camera.parameters.previewSize
        val upright = Bitmap.createBitmap(size.height, size.width, Bitmap.Config.ARGB_8888)
        Canvas(upright).apply { drawColor(Color.rgb(30, 40, 70)); drawBitmap(photo, null, RectF(90f, 80f, 450f, 560f), null) }
        val raw = Bitmap.createBitmap(upright, 0, 0, size.height, size.width, Matrix().apply { postRotate(-90f) }, false)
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
        return nv21
    }

    /** The display hands the preview its surface, as a device's would; the camera the view then opens. */
    private fun openedCamera(preview: CameraPreviewView): Camera {
        preview.onSurfaceTextureAvailable(SurfaceTexture(false), 480, 640)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        return ReflectionHelpers.getField(preview, "camera")
    }

    /** Delivers frames of [photo] until [done] holds. */
    private fun showUntil(camera: Camera, photo: Bitmap, done: () -> Boolean) {
        val nv21 = frame(camera, photo)
        ScreenWait.until { done() || false.also { shadowOf(camera).invokePreviewCallback(nv21.copyOf()) } }
    }

    private fun played(sound: Int) =
        shadowOf(ReflectionHelpers.getField<SoundPool>(SoundPlayer.getInstance(), "soundPool")).wasResourcePlayed(sound)

    private fun resultCentre(aty: VerifyAty) = (aty.findViewById<ImageView>(res.R.id.lay_bg).background as GradientDrawable).colors!![1]

    @Test
    fun anEnrolledPersonIsRecognisedWithTheSuccessColourSoundAndRecord() {
        val aty = Robolectric.buildActivity(VerifyAty::class.java).setup().get()
        val camera = openedCamera(aty.findViewById(res.R.id.cameraPreviewView))
        showUntil(camera, zhang) { aty.layFaceResult.visibility == View.VISIBLE }

        assertEquals("Zhang", aty.findViewById<TextView>(res.R.id.tv_name).text.toString())
        assertEquals(app.getColor(ColorRes.titleCenter), resultCentre(aty))
        assertTrue(played(res.SoundRes.success))
        ScreenWait.until { io { RoomDataUtils.getInstance().getVerifyRecordDao().findAllRecords() }.any { it.name == "Zhang" } }
    }

    @Test
    fun aStrangerIsShownAsAFailure() {
        val aty = Robolectric.buildActivity(VerifyAty::class.java).setup().get()
        val camera = openedCamera(aty.findViewById(res.R.id.cameraPreviewView))
        showUntil(camera, photo(28f, 140f, 14f)) { aty.layFaceResult.visibility == View.VISIBLE }

        assertEquals("", aty.findViewById<TextView>(res.R.id.tv_name).text.toString())
        assertEquals(app.getColor(ColorRes.buttonCenter), resultCentre(aty))
        assertTrue(played(res.SoundRes.failed))
    }

    @Test
    fun aPhotoTakenFromThePreviewGoesToTheEventHub() {
        val taken = mutableListOf<Pair<Bitmap, Int>>()
        val listeners = ReflectionHelpers.getField<MutableList<FaceSdkHelper.FaceCompareListener>>(FaceEventHub.getInstance(), "listeners")
        val listener = object : FaceSdkHelper.FaceCompareListener {
            override fun returnPerson(person: DhPersonInfo.InfoDTO.PersonDTO) {}
            override fun returnBmp(bitmap: Bitmap, faceId: Int) { taken += bitmap to faceId }
        }
        listeners += listener
        try {
            val aty = Robolectric.buildActivity(CameraAty::class.java, Intent().putExtra("cameraData", 1)).setup().get()
            val camera = ReflectionHelpers.getField<Camera>(aty.cameraUtil, "camera")
            shadowOf(camera).invokePreviewCallback(frame(camera, zhang))
            aty.findViewById<View>(res.R.id.btnSelectCard).performClick()
            ScreenWait.until { aty.isFinishing }
            assertEquals(listOf(Triple(640, 480, 1)), taken.map { (bitmap, type) -> Triple(bitmap.width, bitmap.height, type) })
            assertTrue(shadowOf(camera).isReleased)
        } finally {
            listeners -= listener
        }
    }

    @Test
    fun aFaceIsEnrolledFromACapturedFrameAndAnEmptyNameIsRefused() {
        val aty = Robolectric.buildActivity(FaceAddAty::class.java).setup().get()
        val camera = openedCamera(aty.findViewById(res.IdRes.cameraPreviewView))
        showUntil(camera, photo(28f, 140f, 14f)) { aty.detectedFace != null }
        val faces = { io { RoomDataUtils.getInstance().getFaceDao().findAllSorted() } }

        aty.findViewById<View>(res.IdRes.btnSave).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("请填写姓名", ShadowToast.getTextOfLatestToast())
        assertEquals(1, faces().size)

        aty.findViewById<EditText>(res.IdRes.edName).setText("Li")
        aty.findViewById<View>(res.IdRes.btnSave).performClick()
        ScreenWait.until { faces().size == 2 }
        val li = faces().first { it.name == "Li" }
        assertTrue(File(li.facePath).length() > 0)
        val sdk = FaceSdkHelper.getInstance()
        assertEquals("Li", io { sdk.dbManager.dbHelper.search(sdk.extractFeature(photo(28f, 140f, 14f))!!).first?.name })
    }
}
