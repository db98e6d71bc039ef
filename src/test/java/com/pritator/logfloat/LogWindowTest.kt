/*
 * Checks the floating log window. LogAty's switch decides whether the startup manager starts
 * LogServer once the home screen is ready, and the service shows a window with the app's own log
 * lines. The windows property reads the views held by Robolectric's window manager and keeps those
 * that contain a log text view. Without overlay permission, the switch should stay off and the
 * service should add no window.
 */
package com.pritator.logfloat

import android.content.Context
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.CheckBox
import android.widget.TextView
import app.dialog.StartupManager
import app.log.Logger
import com.pritator.face_dh.aty.base.ScreenWait
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import zalnovo.IdRes

@RunWith(RobolectricTestRunner::class)
class LogWindowTest {
    private val app = RuntimeEnvironment.getApplication()
    /** The floating log windows on screen (the activity's own window aside). */
    private val windows
        get() = Shadow.extract<ShadowWindowManagerImpl>(app.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
            .views.filter { it.findViewById<View>(IdRes.logTextId) != null }

    /**
     * Each call builds and sets up a new LogAty, so the switch state it shows comes from what the
     * activity restores at setup.
     */
    private fun logSwitch(): CheckBox =
        Robolectric.buildActivity(LogAty::class.java).setup().get().findViewById(IdRes.logMenuId)

    @Test
    fun logAtyTurnsTheLogWindowOnAndOff() {
        ShadowSettings.setCanDrawOverlays(true)
        logSwitch().isChecked = true
        // The switch takes effect when home is ready, so a start of LogServer is expected.
        StartupManager.getInstance().onHomeReady()
        val start = shadowOf(app).nextStartedService
        assertEquals(LogServer::class.java.name, start.component!!.className)
        java.io.File(app.getExternalFilesDir(null), "adb.txt").writeText("") // an empty command file: the default runs
        // The service is built from the recorded start intent and given start id 1.
        val server = Robolectric.buildService(LogServer::class.java, start).create().startCommand(0, 1)
        assertEquals(1, windows.size)
        // The info line shows the collector's command string.
        assertEquals(zalnovo.LogCollector.getInstance().command, windows[0].findViewById<TextView>(IdRes.infoTextId).text)
        // The window shows the app's log as the logcat filter keeps it; 清空 empties it.
        val text = windows[0].findViewById<TextView>(IdRes.logTextId)
        // A log line under another tag is written before the app's own line, so waiting for the
        // app's line also covers it being left out.
        Log.e("elsewhere", "left out")
        Logger.logError("face found")
        ScreenWait.until { "face found" in text.text }
        assertFalse("left out" in text.text)
        windows[0].findViewById<View>(IdRes.clearButtonId).performClick()
        assertEquals("", text.text.toString())
        // The window's close button stops the service, which takes the window away.
        windows[0].findViewById<View>(IdRes.closeButtonId).performClick()
        // The close click asks for LogServer to stop, and the test then destroys it by hand to
        // finish the lifecycle.
        assertEquals(LogServer::class.java.name, shadowOf(app).nextStoppedService.component!!.className)
        server.destroy()
        assertTrue(windows.isEmpty())

        // Turning the switch on and then off leaves it off, so a later home-ready starts nothing.
        val box = logSwitch()
        box.isChecked = true
        box.isChecked = false
        StartupManager.getInstance().onHomeReady()
        assertNull(shadowOf(app).nextStartedService)
    }

    @Test
    fun withoutOverlayPermissionTheSwitchStaysOffAndTheServerShowsNothing() {
        ShadowSettings.setCanDrawOverlays(false)
        // With drawing over other apps denied, checking the switch does not hold, so nothing is
        // started.
        logSwitch().isChecked = true
        StartupManager.getInstance().onHomeReady()
        assertNull(shadowOf(app).nextStartedService)
        // The service runs its whole lifecycle with no intent and must still add no window.
        Robolectric.buildService(LogServer::class.java).create().startCommand(0, 1).destroy()
        assertTrue(windows.isEmpty())
    }
}
