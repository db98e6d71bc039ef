package com.pritator.face_dh

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Environment
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.crypto.VisitorApi
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowStatFs
import standin.IccPlatformStub
import standin.RegistrationServerStub
import java.io.File
import java.time.Duration

/**
 * The start command (README "Starting the app"), not a test CI runs: starts the app in its host,
 * Robolectric, as Android would (MyApp from the manifest, then the launcher SplashAty or the screen
 * named by -Dscreen), follows the screens it opens, lets it settle, prints what the screen shows and
 * saves a picture of it to target/screen.png. -DiccHost / -DregisterHost point the app at running
 * servers; without them the platform and registration stand-ins are started here on loopback.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val api = VisitorApi.instance
        api.iccHost = System.getProperty("iccHost")
            ?: "http://127.0.0.1:" + IccPlatformStub(0, File("stubs/data")).port()
        api.registerHost = System.getProperty("registerHost")
            ?: "http://127.0.0.1:" + RegistrationServerStub(0, File("target/uploaded-logs").apply { mkdirs() }, null).port()
        // The device user's part: grant what the app asks for.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.MANAGE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Drawing over other apps is a setting rather than a runtime permission, so it is granted
        // here and not above.
        ShadowSettings.setCanDrawOverlays(true)
        // The host's device identity, which the registration screens show as the serial: in both
        // settings tables, as on a device (DeviceInfo reads System, the face SDK Secure).
        val deviceId = System.getProperty("deviceId", "HOST-0001")
        Settings.System.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, deviceId)
        // The device's storage: the data directory with the free and total space of this machine's
        // disk that holds the app's files (the host has no /data of its own).
        val data = Environment.getDataDirectory()
        val disk = app.filesDir
        // StatFs counts blocks in an Int. Byte counts are divided by the block size and capped at
        // Int.MAX_VALUE so a large disk cannot overflow. For example, 1 TiB at 4096-byte blocks is
        // 268,435,456 blocks.
        fun blocks(bytes: Long) = (bytes / ShadowStatFs.BLOCK_SIZE).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()
        ShadowStatFs.registerStats(data, blocks(disk.totalSpace), blocks(disk.freeSpace), blocks(disk.usableSpace))

        val name = System.getProperty("screen", "SplashAty")
        // The name is tried in each of the app's packages, then as written. firstNotNullOf throws
        // if none of them loads.
        val cls = listOf("aty", "aty.face", "aty.person", "aty.record", "aty.setting").map { "com.pritator.face_dh.$it.$name" }
            .plus(listOf("com.pritator.baidu.$name", "com.pritator.logfloat.$name", name))
            .firstNotNullOf { runCatching { Class.forName(it) }.getOrNull() }
        var activity: Activity = Robolectric.buildActivity(cls.asSubclass(Activity::class.java)).setup().get()
        // Each round gives about 1 s of main-looper time, so 40 rounds follow a chain of screens
        // for up to about 40 s of app time.
        repeat(40) {
            settle()
            // nextStartedActivity removes the intent it returns, so each start is followed once.
            // Starts outside the app's package are not followed.
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next?.component != null && app.packageName == next.component!!.packageName) {
                activity = Robolectric.buildActivity(Class.forName(next.component!!.className).asSubclass(Activity::class.java), next).setup().get()
            }
        }
        report(activity)
    }

    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The real sleep gives background threads time to finish and post their results to the
            // main looper. Idling the looper only runs main-thread tasks.
            Thread.sleep(20)
        }
    }

    private fun report(activity: Activity) {
        println("== Screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("   $it") }
        // Only a dialog that is still showing is reported. A dismissed one stays the latest but is
        // skipped.
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        dialog?.window?.decorView?.let { println("== Dialog:"); texts(it).forEach { t -> println("   $t") } }
        org.robolectric.shadows.ShadowToast.getTextOfLatestToast()?.let { println("== Toast: $it") }
        val width = 600
        val height = 1000
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.WHITE)
        draw(activity.window.decorView, canvas, width, View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY), height)
        dialog?.window?.decorView?.let {
            // A translucent black layer over the screen before the dialog, like the dimming behind
            // a dialog on a device.
            canvas.drawColor(0x99000000.toInt())
            // The dialog takes its own height and is then centred by draw.
            draw(it, canvas, width, View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), height)
        }
        val out = File("target/screen.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== Picture: ${out.path}")
    }

    private fun draw(view: View, canvas: Canvas, width: Int, heightSpec: Int, height: Int) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), heightSpec)
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        canvas.save()
        // Centres the view vertically. A 400-high dialog in 1000 moves down 300. A view taller
        // than the picture starts at the top.
        canvas.translate(0f, ((height - view.measuredHeight) / 2).coerceAtLeast(0).toFloat())
        view.draw(canvas)
        canvas.restore()
    }

    private fun texts(view: View): List<String> = when {
        // A hidden view's children are skipped with it.
        view.visibility != View.VISIBLE -> emptyList()
        // EditText is checked before TextView because it is one. An empty field shows its hint
        // inside the brackets.
        view is EditText -> listOf("[${view.text.ifEmpty { view.hint ?: "" }}]")
        view is TextView -> listOfNotNull(view.text.toString().takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
