/*
 * Exercises the settings screens. OtherSetting and PrintSettingAty keep their values across a
 * reopen, and AboutAty checks for and downloads an update from RegistrationServerStub.
 * SettingAty's buttons each open their screen, and ICCAty saves platform settings and fills its
 * client secret from a code scanned in QrCodeScanAty. The scan test feeds the scanner's own
 * analyzer a camera frame built by frame, so the real decode path runs without a camera. Each test
 * that uses a stub starts it at port 0, points the client at its port and stops it in a finally
 * block.
 */
package com.pritator.face_dh.aty.setting

import android.Manifest
import android.app.Activity
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.provider.Settings
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.crypto.ServerApiClient
import app.crypto.VisitorApi
import app.dialog.AppStorage
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.CauseAty
import com.pritator.face_dh.aty.QrCodeScanAty
import com.pritator.face_dh.aty.RegisterIccAty
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import androidx.camera.core.ImageProxy
import androidx.camera.core.ImmutableImageInfo
import androidx.camera.core.impl.TagBundle
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.google.zxing.qrcode.QRCodeWriter
import com.king.camera.scan.AnalyzeResult
import com.king.camera.scan.analyze.Analyzer
import com.pritator.logfloat.LogAty
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.IccPlatformStub
import standin.RegistrationServerStub
import java.io.File
import java.nio.ByteBuffer

@RunWith(RobolectricTestRunner::class)
class SettingScreensTest {
    /**
     * TemporaryFolder gives the update test its own folder for the update file and the package,
     * and the folder is deleted after each test.
     */
    @get:Rule
    val temp = TemporaryFolder()

    /**
     * setup() takes each screen from create through resume, so its fields are loaded before the
     * test reads them.
     */
    private fun <T : Activity> open(cls: Class<T>): T = Robolectric.buildActivity(cls).setup().get()

    @Test
    fun otherAndPrintSettingsKeepTheirValuesAcrossARestart() {
        open(OtherSetting::class.java).apply {
            findViewById<CheckBox>(R.id.cb_card_compare).isChecked = true
            findViewById<EditText>(R.id.ed_record_thr).setText("300")
            findViewById<CheckBox>(R.id.cb_close_live).isChecked = true
        }.finish()
        open(OtherSetting::class.java).apply {
            assertTrue(findViewById<CheckBox>(R.id.cb_card_compare).isChecked)
            assertEquals("300", findViewById<EditText>(R.id.ed_record_thr).text.toString())
            assertTrue(findViewById<CheckBox>(R.id.cb_close_live).isChecked)
        }
        open(PrintSettingAty::class.java).apply {
            findViewById<EditText>(R.id.ed_info_height).setText("120")
            // Only a positive height is kept.
            findViewById<EditText>(R.id.ed_info_back_height).setText("0")
            findViewById<CheckBox>(R.id.cb_open_print).isChecked = true
        }.finish()
        open(PrintSettingAty::class.java).apply {
            assertEquals("120", findViewById<EditText>(R.id.ed_info_height).text.toString())
            assertEquals("0", findViewById<EditText>(R.id.ed_info_back_height).text.toString())
            assertTrue(findViewById<CheckBox>(R.id.cb_open_print).isChecked)
        }
        // The kept height can also be read from VisitorApi.
        assertEquals(120, VisitorApi.instance.infoHeight)
    }

    @Test
    fun aboutAtyUpdateCheckSaysUpToDateThenShowsTheUpdateDialog() {
        AppStorage.getInstance().createAllDirectories()
        // The host device's id, which the screen shows and draws as a QR code.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "SN-TEST")
        // The stub answers the update check from this file, which does not exist yet, so the first
        // check finds nothing newer.
        val update = temp.root.resolve("update.properties")
        // Port 0 lets the stub choose a free port, and its logs go to a folder of their own.
        val server = RegistrationServerStub(0, temp.newFolder("logs"), update)
        try {
            VisitorApi.instance.registerHost = "http://127.0.0.1:${server.port()}"
            val about = open(AboutAty::class.java)
            val check = about.findViewById<TextView>(R.id.tv_check_update)
            check.performClick()
            // With no update file, the check reports the app as current.
            until { ShadowToast.getTextOfLatestToast() == "已经是最新版本了" }

            // versionCode 19 counts as newer than the installed app, since the check then offers
            // an update. "file" names the package stored next to the properties file.
            update.writeText("versionCode=19\nversionInfo=New faces\nfile=app.apk\n")
            // 2048 bytes is shown below as 2 KB.
            temp.root.resolve("app.apk").writeBytes(ByteArray(2048))
            check.performClick()
            // Waits for a showing dialog that has the update info view, because the loading dialog
            // appears first.
            until { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<TextView>(R.id.tv_update_info) != null } }
            // The loading dialog is gone: the update dialog is the one left showing.
            val showing = ShadowDialog.getShownDialogs().filter { it.isShowing }
            assertEquals(1, showing.size)
            assertEquals("New faces\n安装包大小:2 KB", showing[0].findViewById<TextView>(R.id.tv_update_info).text.toString())

            // The package goes missing: the download fails, and retry downloads it again once it is back.
            val apk = temp.root.resolve("app.apk").readBytes()
            temp.root.resolve("app.apk").delete()
            showing[0].findViewById<View>(R.id.tv_confirm).performClick()
            // Returns the download state view of the newest showing dialog that has one, or null
            // before such a dialog appears.
            fun state() = ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.findViewById<TextView>(R.id.tv_download_state) }.lastOrNull()
            until { state()?.text?.startsWith("下载失败") == true }
            val retry = ShadowDialog.getShownDialogs().last { it.isShowing }.findViewById<TextView>(R.id.tv_install)
            // After a failed download, the install button becomes an enabled retry.
            assertEquals("重试" to true, retry.text.toString() to retry.isEnabled)
            temp.root.resolve("app.apk").writeBytes(apk)
            retry.performClick()
            // A finished download starts an activity, which the trailing comment names as the
            // install offer.
            until { state()?.text == "下载完成" && shadowOf(about).nextStartedActivity != null } // and offered for install
            // FileProvider keeps the roots of this test's folders for the JVM's life: they go with the test.
            org.robolectric.util.ReflectionHelpers.getStaticField<HashMap<*, *>>(androidx.core.content.FileProvider::class.java, "sCache").clear()
        } finally {
            server.stop()
        }
    }

    @Test
    fun settingAtyOpensEachSettingsScreen() {
        val menu = open(SettingAty::class.java)
        // Each button must start exactly its mapped screen. nextStartedActivity removes that
        // start, so the next button's check sees only its own.
        mapOf(
            R.id.btn_setting_icc to ICCAty::class.java,
            R.id.btn_setting_other to OtherSetting::class.java,
            R.id.btn_setting_print to PrintSettingAty::class.java,
            R.id.btn_setting_cause to CauseAty::class.java,
            R.id.btn_setting_register_icc to RegisterIccAty::class.java,
            R.id.btn_setting_log to LogAty::class.java,
            R.id.btn_setting_about to AboutAty::class.java,
        ).forEach { (button, screen) ->
            menu.findViewById<View>(button).performClick()
            assertEquals(screen.name, shadowOf(menu).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun iccAtySavesThePlatformSettingsTheClientLogsInWithAndAScannedCodeFillsTheSecret() {
        // The stub starts before the screen, so the typed host points at it.
        val platform = IccPlatformStub(0, File("stubs/data"))
        try {
            AppStorage.getInstance().createAllDirectories()
            val icc = open(ICCAty::class.java)
            fun type(field: Int, text: String) = icc.findViewById<EditText>(field).setText(text)
            type(R.id.ed_icc_host, "http://127.0.0.1:${platform.port()}")
            type(R.id.ed_icc_client_id, "face_dh")
            type(R.id.ed_icc_client_secret, "face_dh_secret")
            type(R.id.ed_object_code, "DEV001")
            icc.findViewById<CheckBox>(R.id.cb_record_upload).isChecked = true
            // Logging in right after typing shows that the fields reach ServerApiClient without a
            // separate save step.
            assertTrue(io { ServerApiClient.instance.loginWithCode("admin", "admin123", "") }.isSuccess)
            assertEquals("DEV001", ServerApiClient.instance.getObjectCode())
            // The record upload box sets isOpenRecordUpload.
            assertTrue(ServerApiClient.instance.isOpenRecordUpload)

            icc.findViewById<View>(R.id.btn_scan).performClick()
            // The scan is started for a result, so its result can be fed back to ICCAty later.
            val scanStart = shadowOf(icc).nextStartedActivityForResult
            assertEquals(QrCodeScanAty::class.java.name, scanStart.intent.component!!.className)
            // With the camera allowed, the screen starts CameraX; its analyzer decodes a frame that shows a QR code.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
            val scan = Robolectric.buildActivity(QrCodeScanAty::class.java, scanStart.intent).setup().get()
            // Encodes the text as a matrix of 300 by 300 modules.
            val qr = QRCodeWriter().encode("scanned_secret", BarcodeFormat.QR_CODE, 300, 300)
            // Builds a 640 by 480 luma plane with the code placed at offset (170, 90), which keeps
            // it wholly inside the frame: 170 + 300 = 470 < 640 and 90 + 300 = 390 < 480. Dark
            // modules are 0, and every other pixel is -1, which is 255 unsigned, white.
            val luma = ByteArray(640 * 480) { i ->
                val (x, y) = i % 640 - 170 to i / 640 - 90
                if (x in 0 until 300 && y in 0 until 300 && qr[x, y]) 0 else -1
            }
            // Calls the analyzer directly with the built frame. A decode hands the result to the
            // screen's callback, and a failed decode fails the test.
            scan.createAnalyzer()!!.analyze(frame(luma, 640, 480), object : Analyzer.OnAnalyzeListener<Result> {
                override fun onSuccess(result: AnalyzeResult<Result>) = scan.onScanResultCallback(result)
                override fun onFailure(e: Exception?) = fail("no QR code found in the frame")
            })
            // A decoded code finishes the scan screen with a result.
            assertTrue(scan.isFinishing)
            // Delivers the scan's result code and intent to ICCAty, as Android would for its
            // startActivityForResult call.
            shadowOf(icc).receiveResult(scanStart.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
            assertEquals("scanned_secret", icc.findViewById<EditText>(R.id.ed_icc_client_secret).text.toString())
            // The scanned secret goes both into the field and into ServerApiClient.
            assertEquals("scanned_secret", ServerApiClient.instance.iccClientSecret)
        } finally {
            platform.stop()
        }
    }

    /** A camera frame as CameraX hands it to an analyzer: YUV_420_888 planes, grey colour. */
    private fun frame(luma: ByteArray, width: Int, height: Int) = object : ImageProxy {
        // Each plane reports the frame width as its row stride, so rows are packed with no
        // padding. ByteBuffer.wrap does not copy, so the U and V planes share one array.
        private fun plane(bytes: ByteArray, pixelStride: Int) = object : ImageProxy.PlaneProxy {
            override fun getRowStride() = width
            override fun getPixelStride() = pixelStride
            override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
        }
        // The array is half the luma size, and every value is -128, which is 128 unsigned, the
        // neutral chroma that leaves the frame grey.
        private val chroma = ByteArray(width * height / 2) { -128 }
        // U and V both use a pixel stride of 2 over the same array, as for interleaved chroma.
        override fun getPlanes() = arrayOf(plane(luma, 1), plane(chroma, 2), plane(chroma, 2))
        // Timestamp 0, rotation 0 and an identity matrix, so the analyzer gets the frame
        // unrotated.
        override fun getImageInfo() = ImmutableImageInfo.create(TagBundle.emptyBundle(), 0, 0, Matrix(), 0)
        override fun getWidth() = width
        override fun getHeight() = height
        override fun getFormat() = ImageFormat.YUV_420_888
        override fun getCropRect() = Rect(0, 0, width, height)
        override fun setCropRect(rect: Rect?) {}
        // There is no underlying Image, so only the planes carry pixels.
        override fun getImage(): Image? = null
        override fun close() {}
    }
}
