/*
 * Checks that the upload service keeps a verification record pending while the stub platform
 * refuses the device code, and marks it uploaded once a valid code is set and the looper has run
 * past the retry. Setup starts a local platform stub, points the shared API client at its port,
 * turns record upload on and logs in. The service runs on Robolectric's main looper, while
 * database work runs on worker threads.
 */
package com.pritator.face_dh.service

import android.os.Looper
import android.os.SystemClock
import app.crypto.ServerApiClient
import app.dialog.AppStorage
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.IccPlatformStub
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class DataUploadServerTest {
    private lateinit var platform: IccPlatformStub
    private val api get() = ServerApiClient.instance
    private val dao get() = RoomDataUtils.getInstance().getVerifyRecordDao()

    /**
     * Runs the block on a fresh single-thread executor and blocks for its result, so Room calls
     * stay off the main thread.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Polls every 20 ms for up to ten seconds, then asserts once more, so a timeout fails the test
     * instead of passing quietly.
     */
    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(done())
    }

    @Before
    fun start() {
        platform = IccPlatformStub(0, File("stubs/data"))
        api.iccHost = "http://127.0.0.1:${platform.port()}"
        api.iccClientId = "face_dh"
        api.iccClientSecret = "face_dh_secret"
        api.setOpenRecordUpload(true)
        AppStorage.getInstance().createAllDirectories()
        // Every test depends on this login, so a failed one stops setup here.
        assertTrue(api.loginWithCode("admin", "admin123", "").isSuccess)
    }

    @After
    fun stop() = platform.stop()

    @Test
    fun aPendingRecordStaysPendingWhileThePlatformRefusesItAndIsMarkedOnceUploaded() {
        // An unknown device code makes the platform refuse the upload, which is the first phase of
        // the test.
        api.setObjectCode("NO-SUCH-DEVICE")
        // The table is emptied first, so the returned row id names the only record.
        val id = io {
            dao.deleteAll()
            dao.insertRecord(VerifyRecord().apply {
                name = "Zhang San"; faceResult = 0; createTime = "2024-01-01 08:00:00"
                faceCameraPath = File("stubs/data/persons/1001.jpg").path
            }).toInt()
        }
        Robolectric.buildService(DataUploadServer::class.java).create().startCommand(0, 1)
        val looper = shadowOf(Looper.getMainLooper())
        // Runs all due main-looper tasks until the next one lies in the future, meaning the
        // refusal has been handled and a later retry scheduled.
        waitFor { looper.idle(); looper.nextScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() } // refused: retried later
        assertEquals(0, io { dao.findRecordById(id) }.uploadPlatform)
        assertTrue(platform.records.isEmpty())

        api.setObjectCode("DEV001")
        // Moves the looper clock five minutes ahead, so any retry scheduled within that span runs
        // at once.
        looper.idleFor(Duration.ofMinutes(5))
        waitFor { io { dao.findRecordById(id) }.uploadPlatform == 1 }
        // single() also requires that exactly one record reached the platform.
        assertEquals("Zhang San", platform.records.single().getAsJsonObject("idInfo")["citizen"].asString)
    }
}
