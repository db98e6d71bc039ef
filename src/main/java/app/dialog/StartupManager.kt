/*
 * Runs one startup step once the home screen is ready: it starts the floating log service, but
 * only while LogConfig's log switch is on. A single lazily created instance serves every caller.
 */
package app.dialog

import android.content.Intent
import com.pritator.face_dh.MyApp
import com.pritator.logfloat.LogServer
import zalnovo.LogConfig

/**
 * 首页就绪后的启动项：日志开关打开时启动日志悬浮窗服务
 */
class StartupManager private constructor() {

    fun onHomeReady() {
        val app = MyApp.getInstance()
        if (LogConfig.getInstance(app).isLogEnabled) {
            app.startService(Intent(app, LogServer::class.java))
        }
    }

    companion object {
        private val manager by lazy { StartupManager() }

        @JvmStatic
        fun getInstance(): StartupManager = manager
    }
}
