/*
 * Drives the app's entry screens under Robolectric: the splash and its registration gate, the
 * local login, the platform login, the home screen's password check, and the receivers that start
 * the splash again. Each test starts a fresh IccPlatformStub and RegistrationServerStub on free
 * ports. VisitorApi is pointed at both over loopback before any screen is built, so the screens'
 * requests go to them. The screens work off the main thread, so the tests wait through ScreenWait,
 * which idles the main looper until a condition holds, and they send Room calls through
 * ScreenWait.io.
 */
package com.pritator.face_dh.aty

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.crypto.FaceVerifyHelper
import app.crypto.ServerApiClient
import app.crypto.VisitorApi
import app.dialog.AppStorage
import com.pritator.baidu.RegisterAty
import com.pritator.face_dh.aty.base.ScreenWait
import com.pritator.face_dh.receiver.BootReceiver
import com.pritator.face_dh.receiver.PackageReceiver
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowToast
import res.IdRes
import app.res.IdRes as DialogIds
import standin.IccPlatformStub
import standin.RegistrationServerStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class StartScreensTest {
    /**
     * This is a getter, so each use reads the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var platform: IccPlatformStub
    private lateinit var registration: RegistrationServerStub

    @Before
    fun start() {
        // Port 0 lets the stub take any free port, and port() then reports the one it bound, which
        // is why the hosts are set after both stubs are built.
        platform = IccPlatformStub(0, File("stubs/data"))
        registration = RegistrationServerStub(0, File("target"), null)
        // VisitorApi.instance keeps these hosts, so every screen built after this point calls the
        // two stubs.
        VisitorApi.instance.iccHost = "http://127.0.0.1:${platform.port()}"
        VisitorApi.instance.registerHost = "http://127.0.0.1:${registration.port()}"
        // The screens find camera and all-files access already granted and overlay drawing
        // allowed.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE)
        ShadowSettings.setCanDrawOverlays(true)
        // This gives the device a fixed ANDROID_ID, which the screens read as the device's id.
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "SN-START")
    }

    @After
    fun stop() {
        // @After runs even when a test fails, so both stubs always release their ports.
        platform.stop()
        registration.stop()
    }

    /**
     * Joins the text of every TextView in the latest dialog, one per line. It yields an empty
     * string when there is no dialog or the latest one is no longer showing, so a dismissed gate
     * cannot still match.
     */
    private fun dialogText(): String = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
        ?.let { texts(it) }.orEmpty()

    /**
     * Walks the view tree depth first. EditText and Button are TextViews too, so their text is
     * included, while other leaf views add nothing.
     */
    private fun texts(view: View): String = when (view) {
        is TextView -> view.text.toString() + "\n"
        is android.view.ViewGroup -> (0 until view.childCount).joinToString("") { texts(view.getChildAt(it)) }
        else -> ""
    }

    @Test
    fun theStartEndsAtTheRegistrationGateBecauseRegistrationIsRefused() {
        val splash = Robolectric.buildActivity(SplashAty::class.java).setup().get()
        // When the gate's serial label appears, the splash has finished its registration check
        // against the stub, which refuses this device.
        ScreenWait.until { dialogText().contains("设备序列号") }
        assertTrue(dialogText().contains("设备序列号"))
        // The storage folders are made, and the logo image's path is left free for its file.
        assertTrue(File(AppStorage.getInstance().logoDir).isDirectory)
        assertFalse(File(AppStorage.getInstance().logoImagePath).isDirectory)
        // Asking the server for a registration code is refused too, and the gate comes back.
        ShadowDialog.getLatestDialog().findViewById<View>(DialogIds.tv_confirm).performClick()
        // Both conditions must hold, because the refusal toast alone could arrive while no gate is
        // showing.
        ScreenWait.until { ShadowToast.shownToastCount() > 0 && dialogText().contains("设备序列号") }
        assertEquals("registration refused", ShadowToast.getTextOfLatestToast())
        // Each nextStartedActivity call removes one intent and returns null when none are left,
        // which ends the sequence, so the list holds every activity the splash started.
        val started = generateSequence { shadowOf(splash).nextStartedActivity }.map { it.component?.className }.toList()
        assertTrue(LoginAty::class.java.name !in started)
        assertTrue(RegisterAty::class.java.name !in started)
    }

    /**
     * Builds a new LoginAty for each attempt, fills the user and password fields and presses
     * login. The outcome appears as a toast or as an activity started by the returned screen.
     */
    private fun login(user: String, password: String): Activity {
        val login = Robolectric.buildActivity(LoginAty::class.java).setup().get()
        login.findViewById<EditText>(IdRes.a).setText(user)
        login.findViewById<EditText>(IdRes.W).setText(password)
        login.findViewById<View>(IdRes.c).performClick()
        return login
    }

    @Test
    fun loginAcceptsTheDefaultUserAndRefusesAWrongPasswordOrAnEmptyField() {
        // SplashAty creates the default local user in an empty table.
        ScreenWait.io { FaceVerifyHelper.getInstance().insertDefaultUser() }
        // The empty field is refused at once on the main thread, so the toast is read without any
        // wait.
        login("system", "")
        assertEquals("请输入用户名或密码", ShadowToast.getTextOfLatestToast())
        val wrong = login("system", "nope")
        // A wrong password is checked against the stored user off the main thread, so the test
        // waits for its toast.
        ScreenWait.until { ShadowToast.getTextOfLatestToast() == "用户名或密码错误" }
        // A refused login starts no screen.
        assertNull(shadowOf(wrong).nextStartedActivity)
        val right = login("system", "system")
        // peek leaves the intent queued, so the assertion below can still remove and check it.
        ScreenWait.until { shadowOf(right).peekNextStartedActivity() != null }
        assertEquals(PassWordLoginAty::class.java.name, shadowOf(right).nextStartedActivity.component!!.className)
        // A successful login writes a last login time on the stored user, and this reads it back
        // from Room.
        val user = ScreenWait.io { RoomDataUtils.getInstance().getDeviceUserDao().findByUserName("system")?.lastLoginTime }
        assertNotNull(user)
    }

    @Test
    fun platformLoginOpensHome() {
        // Sets the client credentials and object code that the platform stub accepts for this
        // login.
        VisitorApi.instance.iccClientId = "face_dh"
        VisitorApi.instance.iccClientSecret = "face_dh_secret"
        ServerApiClient.instance.setObjectCode("DEV001")
        val aty = Robolectric.buildActivity(PassWordLoginAty::class.java).setup().get()
        aty.findViewById<EditText>(IdRes.et_username).setText("admin")
        aty.findViewById<EditText>(IdRes.et_password).setText("admin123")
        // A host typed without its scheme fails the request, and the loading goes away.
        val host = VisitorApi.instance.iccHost
        VisitorApi.instance.iccHost = host.removePrefix("http://")
        aty.findViewById<View>(IdRes.btn_submit).performClick()
        ScreenWait.until { ShadowToast.getTextOfLatestToast()?.startsWith("发生错误") == true }
        // Waits until no dialog is showing, so the second press is not taken while the first
        // loading dialog is still up.
        ScreenWait.until { ShadowDialog.getShownDialogs().none { it.isShowing } }
        // With the full host restored, the same screen logs in on the second press.
        VisitorApi.instance.iccHost = host
        aty.findViewById<View>(IdRes.btn_submit).performClick()
        ScreenWait.until { shadowOf(aty).peekNextStartedActivity() != null }
        assertEquals(HomeAty::class.java.name, shadowOf(aty).nextStartedActivity.component!!.className)
        // A successful platform login leaves a non-empty access token in ServerApiClient.
        assertTrue(ServerApiClient.instance.assessToken.isNotEmpty())
    }

    @Test
    fun homeAsksForThePasswordBeforeTheSettings() {
        val home = Robolectric.buildActivity(HomeAty::class.java).setup().get()
        home.findViewById<View>(com.pritator.face_dh.R.id.ll_home_setting).performClick()
        // Runs the work posted by the click, so the password dialog exists before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // No screen starts before the password is confirmed.
        assertNull(shadowOf(home).nextStartedActivity)
        val dialog = ShadowDialog.getLatestDialog()
        // This is the password that the home screen accepts for opening settings.
        dialog.findViewById<EditText>(DialogIds.et_input).setText("PASSWORD_PLACEHOLDER")
        dialog.findViewById<View>(DialogIds.btn_input_ok).performClick()
        assertEquals("com.pritator.face_dh.aty.setting.SettingAty", shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun bootAndPackageReplacedStartTheSplash() {
        // Each receiver is called directly with its broadcast action, and both start the splash
        // through the application, so the starts are read from the application's shadow.
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        PackageReceiver().onReceive(app, Intent(Intent.ACTION_PACKAGE_REPLACED))
        // Expects exactly two starts, one per receiver and in order.
        repeat(2) { assertEquals(SplashAty::class.java.name, shadowOf(app).nextStartedActivity.component!!.className) }
    }
}
