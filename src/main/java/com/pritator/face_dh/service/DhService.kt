/*
 * Keeps a repeating check on a main-looper handler. onCreate posts checkTask at once, and each run
 * hands scheduleCheck to TaskExecutor, which reposts checkTask 30 minutes later. A start command
 * carrying type extra 1 cancels the pending run and posts it immediately, which also restarts the
 * 30-minute cycle from that moment.
 */
package com.pritator.face_dh.service

import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import app.dialog.TaskExecutor
import app.log.Logger

class DhService : Service() {
    lateinit var handler: Handler

    private val checkTask = Runnable {
        submitCheck()
    }

    companion object Launcher {
        /**
         * Intent extra read by onStartCommand. Any value other than 1, or a missing extra (read as
         * -1), leaves the schedule unchanged.
         */
        private const val extraTypeKey = "type"

        fun start(context: Context) {
            val intent = Intent(context, DhService::class.java)
            startWithIntent(context, intent)
        }

        fun startWithIntent(context: Context, intent: Intent?) {
            context.startService(intent)
        }

        fun stop(context: Context) {
            val intent = Intent(context, DhService::class.java)
            context.stopService(intent)
        }
    }

    override fun onCreate() {
        super.onCreate()
        handler = Handler(Looper.getMainLooper())
        scheduleCheck(true)
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            val type = intent.getIntExtra(extraTypeKey, -1)
            if (type == 1) {
                Logger.logError("立即检查token")
                handler.removeCallbacks(checkTask)
                handler.post(checkTask)
            }
        }


        return START_STICKY
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun submitCheck() {
        TaskExecutor.instance.execute {
            scheduleCheck()
        }
    }

    private fun scheduleCheck(firstStart: Boolean = false) {
        if (firstStart) {
            handler.removeCallbacks(checkTask)
            handler.post(checkTask)
        } else {
            handler.removeCallbacks(checkTask)
            // 1000 × 60 × 30 = 1,800,000 ms. Removing first keeps at most one check pending.
            handler.postDelayed(checkTask, 1000L * 60L * 30)
        }
    }

}
