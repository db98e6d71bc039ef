/*
 * Uploads stored verification records to the server one at a time, in a loop running on
 * TaskExecutor. Each start command calls startUpload. Every successful upload queues the next one
 * at once. A disabled upload switch, no record, a failed upload or an exception falls back to one
 * retry, posted on a main-looper handler five minutes later. The handler is built in onCreate and
 * must exist before any start command uses it.
 */
package com.pritator.face_dh.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.SystemClock
import app.crypto.ServerApiClient
import app.dialog.AppStorage
import app.dialog.TaskExecutor
import app.log.Logger
import com.pritator.face_dh.sqlite.RoomDataUtils

class DataUploadServer : Service() {
    lateinit var handler: Handler

    /**
     * Posted by scheduleRetry and removed in onDestroy, so a pending retry is dropped when the
     * service goes away.
     */
    private val uploadTask = Runnable {
        startUpload()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, DataUploadServer::class.java)
            startWithIntent(context, intent)
        }

        fun startWithIntent(context: Context, intent: Intent?) {
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, DataUploadServer::class.java)
            context.stopService(intent)
        }
    }


    override fun onCreate() {
        super.onCreate()
        handler = Handler(Looper.getMainLooper())
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        startUpload()
        return START_STICKY
    }

    override fun onDestroy() {
        super.onDestroy()
        handler.removeCallbacks(uploadTask)
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun startUpload() {
        Logger.logError("开始上传数据")
        TaskExecutor.instance.execute {
            try {
                // Spaces the records of one upload chain at least 300 ms apart, rather than
                // sending a backlog in a tight loop.
                SystemClock.sleep(300)
                if (uploadNextRecord()) {
                    startUpload()
                } else{
                    scheduleRetry()
                }
            } catch (ex: Exception) {
                AppStorage.instance.logDeviceLog(Logger.logError(ex.message))
                scheduleRetry()
            }
        }
    }

    private fun scheduleRetry() {
        Logger.logError("5 分钟后再次检查上传到平台")
        handler.removeCallbacks(uploadTask)
        // 1000 × 60 × 5 = 300,000 ms. Removing first keeps at most one retry pending.
        handler.postDelayed(uploadTask, 1000L * 60L * 5L)
    }

    /**
     * Synchronized because repeated start commands can run several upload chains at once; this
     * keeps them from uploading and marking records concurrently.
     */
    @Synchronized
    private fun uploadNextRecord() : Boolean {
        if (!ServerApiClient.instance.isOpenRecordUpload()) return false
        val record = RoomDataUtils.getInstance().getVerifyRecordDao().findLatest()
            ?: return false
        val success = ServerApiClient.instance.uploadVerifyRecord(record)
        if (success) {
            // 标记为已上传到平台
            record.uploadPlatform = 1
            RoomDataUtils.getInstance().getVerifyRecordDao().updateRecord(record)
        }
        return success
    }
}
