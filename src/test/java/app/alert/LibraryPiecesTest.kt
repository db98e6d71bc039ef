/*
 * Robolectric tests of small helpers: the alert player's sound and vibration switches, the light
 * monitor's spacing and thresholds, the Excel record export read back with jxl, exception
 * suppression, per-thread random sources, and the sliding layout that closes the top screen. The
 * light and drag tests pace their input with real sleeps and looper time respectively.
 */
package app.alert

import android.app.Activity
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.compat.ThrowableSuppressor
import app.dialog.ExcelExporter
import com.pritator.face_dh.bean.VerifyRecord
import jxl.Workbook
import java.io.File
import app.log.ActivityStack
import app.random.ThreadLocalRandom
import com.pritator.network.ktex.frg.SlidingLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.SensorEventBuilder
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class LibraryPiecesTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun alertPlayerPlaysTheAlertSoundVibratesAndStops() {
        var shadow: ShadowMediaPlayer? = null
        // Every MediaPlayer reports 300 ms of media with no preparation delay, and the create
        // listener keeps the shadow of the player that AlertPlayer makes, so its state can be
        // read.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(300, 0) }
        ShadowMediaPlayer.setCreateListener { _, created -> shadow = created }
        val player = AlertPlayer(app)
        player.play()
        // With sound off, play leaves the player prepared but not started.
        assertEquals(ShadowMediaPlayer.State.PREPARED, shadow!!.state)
        player.setSoundEnabled(true)
        player.play()
        assertEquals(ShadowMediaPlayer.State.STARTED, shadow!!.state)
        player.setVibrationEnabled(true)
        player.play()
        assertTrue(shadowOf(app.getSystemService(android.os.Vibrator::class.java)).isVibrating)
        player.close()
        assertEquals(ShadowMediaPlayer.State.END, shadow!!.state)
    }

    @Test
    fun lightSensorMonitorReportsLightAndItsThresholds() {
        val sensors = app.getSystemService(SensorManager::class.java)
        // The shadow SensorManager has no light sensor until one is added, so it is added before
        // the monitor starts.
        val light = ShadowSensor.newInstance(Sensor.TYPE_LIGHT)
        shadowOf(sensors).addSensor(light)
        val seen = mutableListOf<String>()
        val monitor = LightSensorMonitor(app)
        monitor.setListener(object : LightSensorMonitor.LightListener {
            override fun onLightChanged(lux: Float) { seen += "lux $lux" }
            override fun onThresholdCrossed(belowLow: Boolean, lux: Float) { seen += "low $belowLow" }
        })
        monitor.start()
        // Trace: 30 is sent, 31 follows at once, then 70 and 120 each come 210 ms after the one
        // before, all with timestamp 0; because 70 is still reported, the 200 ms spacing is not
        // measured on event timestamps.
        for (lux in listOf(30f, 31f, 70f, 120f)) {
            shadowOf(sensors).sendSensorEventToListeners(
                SensorEventBuilder.newBuilder().setSensor(light).setValues(floatArrayOf(lux)).setTimestamp(0).build())
            if (lux != 30f) Thread.sleep(210)
        }
        // 31 lux came within 200 ms of the first reading and was dropped; 70 lies inside the band.
        assertEquals(listOf("lux 30.0", "low true", "lux 70.0", "lux 120.0", "low false"), seen)
    }

    @Test
    fun excelExporterWritesRecordsThatReadBack() {
        val records = listOf(VerifyRecord().apply { name = "张三"; faceScore = 96.5f; faceResult = 0; createTime = "2026-01-01 08:00:00" },
            VerifyRecord().apply { name = "李四"; faceScore = 12f; faceResult = 1; createTime = "2026-01-01 09:00:00" })
        val file = File(app.cacheDir, "records.xls")
        assertTrue(ExcelExporter.instance.exportRecords(records, file.path, "记录"))
        val sheet = Workbook.getWorkbook(file).getSheet(0)
        assertEquals(listOf("姓名", "核验分值", "核验结果", "核验时间", "设备名称"), sheet.getRow(0).map { it.contents })
        // Scores are written in Float's text form, so 12f reads back as 12.0, and faceResult 0 and
        // 1 become 成功 and 失败.
        assertEquals(listOf("张三", "96.5", "成功"), sheet.getRow(1).take(3).map { it.contents })
        assertEquals(listOf("李四", "12.0", "失败"), sheet.getRow(2).take(3).map { it.contents })
        // A full disk fails the export.
        assertFalse(ExcelExporter.instance.exportRecords(records, "/dev/full", "记录"))
    }

    @Test
    fun throwableSuppressorAttachesTheSuppressedException() {
        val cause = IllegalStateException("cause")
        val extra = RuntimeException("extra")
        // The suppressor is used through an anonymous subclass, and extra must end up as the only
        // suppressed exception of cause.
        object : ThrowableSuppressor() {}.addSuppressed(cause, extra)
        assertSame(extra, cause.suppressed.single())
    }

    @Test
    fun eachThreadDrawsFromItsOwnRandom() {
        val random = ThreadLocalRandom()
        assertSame(random.current(), random.current())
        assertNotSame(random.current(), Executors.newSingleThreadExecutor().submit<java.util.Random> { random.current() }.get())
    }

    /** Drags the page right in moves of [step] px up to [dx] and lets it settle; true when that closed the top screen. */
    private fun dragClosesTheTopScreen(dx: Float, step: Float): Boolean {
        // Each call builds a fresh activity and pushes it onto ActivityStack before any touch.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActivityStack.getInstance().addActivity(activity)
        val layout = SlidingLayout(activity)
        layout.addView(View(activity))
        activity.setContentView(layout)
        val width = activity.resources.displayMetrics.widthPixels
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
        layout.layout(0, 0, width, 400)
        val down = SystemClock.uptimeMillis()
        // All events share one down time, and each reads the clock after the looper has advanced,
        // so the moves are 16 ms apart.
        fun touch(action: Int, x: Float) = layout.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, 200f, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        var x = 10f
        // Trace: dx 35 with step 35 makes one move, to x 45; dx 150 with step 50 makes moves to
        // 60, 110 and 160, and the up comes at the last x.
        while (x < 10f + dx) {
            x += step
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            touch(MotionEvent.ACTION_MOVE, x)
        }
        touch(MotionEvent.ACTION_UP, x)
        // 100 frames of 16 ms, 1.6 s in all, let any settling scroll finish through computeScroll.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            layout.computeScroll()
        }
        // Removing the activity from the shared stack keeps the next call from finding it there.
        ActivityStack.getInstance().removeActivity(activity)
        return activity.isFinishing
    }

    @Test
    fun slidingLayoutClosesTheTopScreenOnlyAfterADragPastItsThreshold() {
        // A 35 px drag leaves the screen open and a 150 px drag closes it, so with these timings
        // the threshold lies above 35 px and at most 150 px.
        assertFalse(dragClosesTheTopScreen(35f, 35f))
        assertTrue(dragClosesTheTopScreen(150f, 50f))
    }
}
