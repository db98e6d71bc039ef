/*
 * Checks that the face sync service pulls persons from the stub platform only when a stored sync
 * time has come due. Setup starts the stub, logs the shared API client in, loads the face model
 * and seeds the face table with one local row. A sync shows as that row being replaced by the
 * platform's list. The service reads the Robolectric clock, which the test moves forward by idling
 * the main looper.
 */
package com.pritator.face_dh.service

import android.os.Looper
import android.os.SystemClock
import app.crypto.PersonSync
import app.crypto.ServerApiClient
import app.dialog.AppStorage
import app.face.FaceSdkHelper
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.bean.SyncTime
import com.pritator.face_dh.sqlite.RoomDataUtils
import listener.FaceInitListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystem
import standin.IccPlatformStub
import java.io.File
import java.time.Duration
import java.util.concurrent.Executors

/** The service reads the clock that the main looper advances, so minutes pass at once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = ["com.pritator.face_dh.service"])
class FaceSyncServerTest {
    private lateinit var platform: IccPlatformStub
    private val db get() = RoomDataUtils.getInstance()
    /**
     * One minute in milliseconds, used to align times to minute boundaries.
     */
    private val minute = 60_000L

    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Face names as stored, read on a worker thread.
     */
    private fun names() = io { db.getFaceDao().findAllFaces() }.map { it.name }

    private fun waitFor(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertTrue(done())
    }

    @Before
    fun start() {
        AppStorage.getInstance().createAllDirectories()
        platform = IccPlatformStub(0, File("stubs/data"))
        val api = ServerApiClient.instance
        api.iccHost = "http://127.0.0.1:${platform.port()}"
        api.iccClientId = "face_dh"
        api.iccClientSecret = "face_dh_secret"
        assertTrue(api.loginWithCode("admin", "admin123", "").isSuccess)
        // A model load failure throws, so setup fails at once instead of showing up later as a
        // missing sync.
        FaceSdkHelper.getInstance().initModel(RuntimeEnvironment.getApplication(), "", object : FaceInitListener {
            override fun onSuccess() {}
            override fun onFailure(code: Int, msg: String?) = throw AssertionError(msg)
        })
        io {
            // Clearing every table drops sync times and faces from earlier tests before the single
            // seed row goes in.
            db.clearAllTables()
            db.getFaceDao().insertFace(FaceBean().apply { personId = "0999"; name = "Gone" })
        }
    }

    @After
    fun stop() = platform.stop()

    /**
     * Stores a type-0 sync time whose startTime is the epoch millis as text, and whose startDate
     * is normalizeTime's result for the HH:mm form of the same instant.
     */
    private fun syncAt(time: Long) = io { db.getSyncTimeDao().insertSyncTime(SyncTime().apply {
        type = 0; startTime = time.toString(); startDate = PersonSync.instance.normalizeTime(time, "HH:mm").toString()
    }) }

    @Test
    fun aSyncStartsWhenASyncTimeIsDueAndNotOtherwise() {
        val looper = shadowOf(Looper.getMainLooper())
        // Rounds the clock up to the next whole minute; for example, 125_000 ms gives (2 + 1) *
        // 60_000 = 180_000.
        val next = (ShadowSystem.currentTimeMillis() / minute + 1) * minute
        // This sync time lies an hour past that boundary and must not fire during the first phase.
        syncAt(next + 60 * minute)
        Robolectric.buildService(FaceSyncServer::class.java).create()
        // Idles up to 999 ms past the boundary, so the looper clock stands just inside that
        // minute.
        looper.idleFor(Duration.ofMillis(next + 999 - ShadowSystem.currentTimeMillis()))
        waitFor { looper.idle(); looper.nextScheduledTaskTime.toMillis() > SystemClock.uptimeMillis() } // checked: next tick
        // Only the seeded row remains, so no sync ran for the time an hour away.
        assertEquals(listOf("Gone"), names())

        // A second sync time exactly one minute past the boundary; the looper is then moved just
        // inside that minute.
        syncAt(next + minute)
        looper.idleFor(Duration.ofMillis(next + minute + 999 - ShadowSystem.currentTimeMillis()))
        // The sync leaves only the platform's single person and removes the seeded row.
        waitFor { names() == listOf("Zhang San") }
    }
}
