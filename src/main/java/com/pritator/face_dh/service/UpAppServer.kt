/*
 * Performs periodic device maintenance: update checks, log cleanup, log upload and removal of
 * expired sync times. onCreate runs runUpdateTask and uploadLogs once, right away. runUpdateTask
 * first reposts updateTask for 30 minutes later, so each run queues the next, and updateTask
 * repeats both steps. An update check downloads the package named by VisitorApi and installs it. A
 * log upload sends one bug log file per request, then deletes it and moves on to the next file
 * when the upload succeeds. A start command with type extra 3 runs only an update check.
 */
package com.pritator.face_dh.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.crypto.VisitorApi
import app.dialog.AppStorage
import app.dialog.DeviceInfo
import app.dialog.TaskExecutor
import app.log.FileDownloader
import app.log.LogFileUtils
import app.log.Logger
import app.net.HttpClient
import app.net.ResponseCallback
import app.net.ServerException
import com.pritator.face_dh.bean.UpdateInfoBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpAppServer : Service() {
    /**
     * Null until onCreate assigns it; the null-safe calls turn scheduling and the cleanup in
     * onDestroy into no-ops without it.
     */
    private var handler: Handler? = null
    private val updateTask = Runnable {
        runUpdateTask()
        uploadLogs()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, UpAppServer::class.java)
            startWithIntent(context, intent)
        }

        fun startWithIntent(context: Context, intent: Intent?) {
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, UpAppServer::class.java)
            context.stopService(intent)
        }

    }

    override fun onCreate() {
        super.onCreate()
        handler = Handler(Looper.getMainLooper())
        runUpdateTask()
        // 第一次执行，立即上传
        uploadLogs()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val type = intent.getIntExtra("type", -1)
            if (type == 3) {
                checkUpdate()
            }
        }
        return START_STICKY
    }

    override fun onDestroy() {
        handler?.removeCallbacks(updateTask)
        super.onDestroy()
        Logger.getDebugMessage("${UpAppServer::class.java.simpleName} onDestroy")
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun scheduleMaintenance() {
        handler?.removeCallbacks(updateTask)
        handler?.postDelayed(updateTask, 1000L * 60L * 30)
    }

    private fun runUpdateTask() {
        // Scheduling comes first, so the next run (1000 × 60 × 30 = 1,800,000 ms later) is queued
        // before any of the work below starts.
        scheduleMaintenance()
        LogFileUtils.cleanOldLogs(AppStorage.instance.getDevicesLogDir(), AppStorage.instance.getBugLogDir())
        LogFileUtils.cleanOldLogs(AppStorage.instance.getDownloadDir(), AppStorage.instance.getBugLogDir())

        //检测更新
        checkUpdate()

        // The database deletion goes to TaskExecutor so the main-looper thread that runs
        // updateTask is not blocked.
        TaskExecutor.instance.execute {
            deleteExpiredSyncTimes()
        }

    }

    private fun deleteExpiredSyncTimes() {
        // Passed with the current time to deleteExpired; the number of removed rows is written to
        // the device log.
        val days = 2
        val affect = RoomDataUtils.getInstance().getSyncTimeDao()
            .deleteExpired(System.currentTimeMillis(), days)
        AppStorage.instance.logDeviceLog(Logger.logError("定时删除过期超过${days}天的定时任务:${affect}条"))
    }


    /**
     * Holds the uploaded file and the service, so a successful upload can delete that file and
     * start the next upload.
     */
    private class LogUploadCallback(
        private val file: File,
        private val server: UpAppServer
    ) : ResponseCallback {
        override fun onSuccess(t: Any?) {
            onUploadSuccess(t as String)
        }

        fun onUploadSuccess(data: String) {
            // The next upload starts only when the delete succeeds. A failed delete or an error
            // response ends the chain, and the remaining files wait for the next 30-minute run.
            val success = file.delete()
            if (success) {
                server.uploadLogs()
            }
            Logger.logError("删除日志：$success")
        }

        override fun onError(exceptionBean: ServerException) {
            Logger.logError("uploadLog错误：$exceptionBean")
        }
    }

    private fun checkUpdate() {
        VisitorApi.instance.checkUpdate(object : ResponseCallback {
            override fun onSuccess(data: Any?) {
                // Any success is treated as an available update: the result is cast to
                // UpdateInfoBean and its url is downloaded, with no further checks here.
                handleUpdateInfo(data as UpdateInfoBean)
            }

            override fun onError(exceptionBean: ServerException) {
                Logger.logError("检查更新失败：${exceptionBean.message}")
            }

            fun handleUpdateInfo(updateInfoBean: UpdateInfoBean ){
                // Every download targets the same update.apk path in the download directory.
                FileDownloader.getInstance().setSavePath(AppStorage.instance.getDownloadDir() + "update.apk")
                downloadApk(updateInfoBean.url)
            }

        })

    }

    private fun downloadApk(url: String) {
        FileDownloader.getInstance()
            .download(url, object : FileDownloader.DownloadListener {
                override fun onContentLength(contentLength: Long) {
                }

                override fun onSuccess(file: File) {
                    //下载成功后开始安装
                    FileDownloader.getInstance().installApk(this@UpAppServer, file)

                }

                override fun onProgress(progress: Int) {
                    AppStorage.instance.logDeviceLog(Logger.logError("正在下载：${progress}%"))
                }

                override fun onFailure2(e: Exception) {
                    AppStorage.instance.logDeviceLog(Logger.logError("自动更新失败—：" + e.message))
                }
            })
    }

    private fun uploadLogs() {
        val dir = File(AppStorage.instance.getBugLogDir())
        // listFiles returns null when the path is not a readable directory, and that case is
        // handled like an empty directory.
        val files = dir.listFiles()
        if (files != null && files.isNotEmpty()) {
            // Only one file is sent per request. listFiles gives no defined order, so which file
            // goes first is not fixed.
            val file = files[0]
            val builder = MultipartBody.Builder()
            builder.addFormDataPart(
                "file",
                file.name,
                file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
            )
            builder.addFormDataPart("serialName", "TSR-P3")
            builder.addFormDataPart("devicesId", DeviceInfo.instance.getDeviceId())
            builder.addFormDataPart("versionCode", "18")
            builder.addFormDataPart("versionName", "1.260518DHTZ")
            builder.addFormDataPart("level", "1")
            val body = builder.build()
            // Posted asynchronously and without retry; the result arrives in LogUploadCallback.
            HttpClient.getInstance().url(VisitorApi.instance.registerHost + "/api/public/log")
                .async(true)
                .retry(false)
                .post(body, String::class.java, callBack = LogUploadCallback(file, this))
        } else {
            Logger.logError("没有可上传的日志")
        }
    }


}
