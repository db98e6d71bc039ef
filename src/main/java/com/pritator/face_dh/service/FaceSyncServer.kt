/*
 * Runs scheduled and manual person synchronization from a service that shows a notification. After
 * onCreate, a main-looper handler ticks minuteTask once per second. Only a tick that lands in the
 * first second of a minute hands checkSyncTime to TaskExecutor. checkSyncTime looks up a matching
 * sync time entry, runs syncPersons when the entry's date-time or time of day equals now, and then
 * restarts the ticking. A start command with type extra 1 runs syncPersons directly, and a
 * screen-off broadcast sets the shared PersonSync pending flag.
 */
package com.pritator.face_dh.service

import android.app.Service
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.crypto.PersonSync
import app.crypto.ServerApiClient
import app.crypto.SyncListener
import app.dialog.AppStorage
import app.dialog.NotificationHelper
import app.dialog.TaskExecutor
import app.log.Logger
import com.pritator.face_dh.sqlite.RoomDataUtils
import utils.FaceCache

class FaceSyncServer : Service() {
    /**
     * Created lazily on first use, which is scheduleTick in onCreate. Because it is bound to the
     * main looper, every tick runs on the main thread.
     */
    val handler: Handler by lazy {
        createHandler()
    }

    /**
     * Registered in onCreate and unregistered in onDestroy; these two calls must stay paired.
     */
    private val screenReceiver = ScreenReceiver()

    private val minuteTask = Runnable {
        onMinuteTick()
    }

    companion object Launcher {
        fun start(context: Context) {
            val intent = Intent(context, FaceSyncServer::class.java)
            startWithIntent(context, intent)
        }

        fun startWithIntent(context: Context, intent: Intent?) {
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, FaceSyncServer::class.java)
            context.stopService(intent)
        }

    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        // 创建通知
        NotificationHelper.getInstance().init(this)
        NotificationHelper.getInstance().applyDefaults().setContentText("服务已启动").showNotification()
        scheduleTick(true)
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_SCREEN_ON)
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF)
        registerReceiver(screenReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(screenReceiver)
        handler.removeCallbacks(minuteTask)

        // 销毁通知
        NotificationHelper.getInstance().cancelNotification()
        super.onDestroy()
        stopForeground(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val type = intent.getIntExtra("type", -1)
            if (type == 1) {
                Logger.logError("手动触发")
                TaskExecutor.instance.execute {
                    syncPersons()
                }
            }
        }

        // The type 1 sync runs on TaskExecutor, so this returns without waiting for it.
        return super.onStartCommand(intent, flags, startId)
    }

    private fun createHandler(): Handler {
        return Handler(Looper.getMainLooper())
    }

    /**
     * Removing first keeps at most one tick pending, so the calls from onCreate and from
     * checkSyncTime cannot stack up into parallel tick chains.
     */
    private fun scheduleTick(force: Boolean) {
        handler.removeCallbacks(minuteTask)
        if (force) {
            handler.post(minuteTask)
        } else {
            handler.postDelayed(minuteTask, 1000L)
        }
    }

    // 每秒检查一次，只在每分钟的第一秒内检查同步时间
    private fun onMinuteTick() {
        val now = System.currentTimeMillis()
        // Example: a remainder of 400 ms starts a check, while 30,400 ms reposts the tick one
        // second later. No tick is posted while a check runs. The next tick comes at least 1000 ms
        // after a remainder below 1000, so each minute gets at most one check.
        if (now % 60000L < 1000L) {
            startSyncCheck()
        } else {
            scheduleTick(false)
        }
    }

    private fun startSyncCheck() {
        TaskExecutor.instance.execute {
            checkSyncTime()
        }
    }

    private fun checkSyncTime() {
        try {
            val millis = System.currentTimeMillis()
            var personSyncTime =
                RoomDataUtils.getInstance().getSyncTimeDao().findByTime(millis)
            // An entry that matches the exact moment is preferred. Otherwise the current time,
            // normalized to HH:mm, is used to find an entry by time of day.
            if (personSyncTime == null) {
                val nowTimeOfDay = PersonSync.instance.normalizeTime(millis, "HH:mm")
                personSyncTime =
                    RoomDataUtils.getInstance().getSyncTimeDao().getByTime(nowTimeOfDay)
            }
            if (personSyncTime != null) {
                val syncTime = PersonSync.instance.formatTimestamp(
                    personSyncTime.startTime,
                    "yyyy-MM-dd HH:mm"
                )
                val nowTime = PersonSync.instance.formatTimestamp(millis.toString(), "yyyy-MM-dd HH:mm")
                val syncHourMinute = PersonSync.instance.formatTimestamp(
                    personSyncTime.startDate,
                    "HH:mm"
                )
                val nowHourMinute = PersonSync.instance.formatTimestamp(millis.toString(), "HH:mm")
                AppStorage.instance.logDeviceLog(Logger.logError("定时同步时间:$syncTime,当前时间:$nowTime,定时同步时间:$syncHourMinute,当前时间:$nowHourMinute"))
                var isSyncTime = false
                //判断是否需要执行同步任务
                if (personSyncTime.type == 0) {
                    isSyncTime = (syncTime == nowTime)
                } else {
                    isSyncTime = (syncHourMinute == nowHourMinute)
                }
                if (syncTime.isNotEmpty() && nowTime.isNotEmpty() && isSyncTime) {
                    // A scheduled check does not start a second sync while PersonSync reports one
                    // already running.
                    if (!PersonSync.instance.isRunning()) {
                        AppStorage.instance.logDeviceLog(Logger.logError("开始同步任务"))
                        syncPersons()
                    } else {
                        AppStorage.instance.logDeviceLog(Logger.logError("当前有同步任务在执行 跳过！"))
                    }

                }
            }
        } catch (ex: Exception) {
            Logger.logError(ex.message)
        }
        // Reached after a match, a skip or a caught exception, so the per-second ticking resumes
        // in each of these cases.
        scheduleTick(false)
    }

    /**
     * Fetches page 1 with size 100 to learn totalPage and totalRows. It stores both on PersonSync,
     * then calls startSync and reloads the face cache. It runs on TaskExecutor threads, from both
     * the timer and the manual trigger.
     */
    fun syncPersons() {
        PersonSync.instance.listener = SyncCallback()
        val response = ServerApiClient.instance.fetchPersonPage(1, 100)
        if (response.success) {
            PersonSync.instance.apply {
                totalPage =  response.data.totalPage
                totalRows = response.data.totalRows
                notifyCallbacks("")
                startSync()
                FaceCache.getInstance().reload()
            }

        } else {
            PersonSync.instance.notifyCallbacks("同步失败！服务器连接失败！${response.errMsg}")
        }

    }

     /**
      * Only writes each sync event to the log and keeps no state.
      */
     class SyncCallback : SyncListener {
        override fun onMessage(data: String) {
            Logger.logError(data)
        }

        override fun onTotal(total: Int) {
            Logger.logError("$total")
        }

        override fun onError(data: String) {
            Logger.logError(data)
        }

        override fun onCancelled(data: String) {
            Logger.logError(data)
        }

        override fun onProgress(i: Int) {
            Logger.logError("$i")
        }

        override fun onFinish() {
            Logger.logError("onFinish")
        }

    }

    class ScreenReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            val action: String? = intent!!.action
            if (Intent.ACTION_SCREEN_ON == action) {
            } else if (Intent.ACTION_SCREEN_OFF == action) {
                // Screen-on does nothing. Screen-off only sets the pending flag on PersonSync.
                PersonSync.instance.pending = true
            }
        }
    }

}
