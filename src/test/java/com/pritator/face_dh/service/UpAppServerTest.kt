/*
 * Checks the app upkeep service. When created, it should delete device logs many days old while
 * keeping recent ones, upload bug logs to the registration stub and remove them locally, and
 * download an advertised update before launching an install intent. A second test drives the file
 * downloader directly against the stub and expects a missing file to end in the failure callback.
 * Log files are named by the hour they stand for, counted back from now in whole days.
 */
package com.pritator.face_dh.service

import android.content.Intent
import android.os.Looper
import app.crypto.VisitorApi
import app.dialog.AppStorage
import app.log.DateFormatter
import app.log.FileDownloader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.RegistrationServerStub
import java.io.File
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class UpAppServerTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun oldLogsGoNewerStayBugLogsAreUploadedAndAnUpdateIsDownloadedAndOfferedForInstall() {
        val storage = AppStorage.getInstance().apply { createAllDirectories() }
        // Writes a one-character log named yyyy-MM-dd-HH for the hour daysAgo days before now;
        // 86_400_000 ms is one day.
        fun log(dir: String, daysAgo: Int) = File(dir, DateFormatter.getInstance()
            .format2(Date(System.currentTimeMillis() - daysAgo * 86_400_000L), "yyyy-MM-dd-HH") + ".log").apply { writeText("x") }
        val old = log(storage.devicesLogDir, 9)
        val recent = log(storage.devicesLogDir, 2)
        val bug = log(storage.bugLogDir, 1)
        // The update description handed to the stub gives versionCode 19, an info text, and the
        // apk's file name in the same temp folder.
        val update = temp.newFile("update.properties").apply { writeText("versionCode=19\nversionInfo=new\nfile=app.apk\n") }
        // The apk holds 3000 bytes of counting data, so the downloaded size can be checked
        // exactly.
        File(temp.root, "app.apk").writeBytes(ByteArray(3000) { it.toByte() })
        val uploaded = temp.newFolder("uploaded")
        val server = RegistrationServerStub(0, uploaded, update)
        try {
            VisitorApi.instance.registerHost = "http://127.0.0.1:${server.port()}"
            Robolectric.buildService(UpAppServer::class.java).create()
            // Pruning is checked straight after create, so the test expects it to finish before
            // create returns.
            assertFalse(old.exists())
            assertTrue(recent.exists())

            val app = shadowOf(RuntimeEnvironment.getApplication())
            var install: Intent? = null
            val deadline = System.currentTimeMillis() + 10_000
            // Loops until an install activity has started and the bug log is gone, idling the main
            // looper so posted callbacks run; the first started activity is kept once seen.
            while ((install == null || bug.exists()) && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                install = install ?: app.nextStartedActivity
                Thread.sleep(20)
            }
            // The install intent must view the downloaded file with the Android package-archive
            // MIME type.
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install.type)
            // All 3000 bytes must have been written to update.apk in the download folder.
            assertEquals(3000L, File(storage.downloadDir, "update.apk").length())
            assertFalse(bug.exists())
            // The bug log must have moved from the device to the stub's upload folder under the
            // same name.
            assertTrue(File(uploaded, bug.name).isFile)
        } finally {
            server.stop()
        }
    }

    @Test
    fun aDownloadAnsweredWithAnErrorStatusFails() {
        // No update description is handed to the stub this time.
        val server = RegistrationServerStub(0, temp.newFolder("uploaded"), null)
        // The callbacks may arrive on another thread, so the outcome is handed over through a
        // blocking queue.
        val outcome = java.util.concurrent.LinkedBlockingQueue<String>()
        try {
            FileDownloader.getInstance().setSavePath(File(temp.root, "update.apk").path)
                .download("http://127.0.0.1:${server.port()}/missing.apk", object : FileDownloader.DownloadListener {
                    override fun onFailure2(e: Exception) { outcome.add("failed") }
                    override fun onSuccess(file: File) { outcome.add("saved") }
                    override fun onProgress(progress: Int) {}
                    override fun onContentLength(length: Long) {}
                })
            // poll returns null if no callback comes within ten seconds, which fails the
            // comparison.
            assertEquals("failed", outcome.poll(10, java.util.concurrent.TimeUnit.SECONDS))
        } finally {
            server.stop()
        }
    }
}
