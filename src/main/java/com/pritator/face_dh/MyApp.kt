/*
 * Application class that, in onCreate, publishes itself through two static fields, then
 * initializes PrefsHelper, configures the shared HttpClient and registers Bugly crash reporting,
 * in that order. The network setup configures a single builder and then passes that builder's
 * OkHttpClient to Glide, so images load through that client. Crash reports go through
 * CrashCallback, which copies the crash text into both Logger and AppStorage.
 */
package com.pritator.face_dh

import android.app.Application
import app.crypto.ServerApiClient
import app.dialog.AppStorage
import app.dialog.DeviceInfo
import app.dialog.PrefsHelper
import app.log.Logger
import app.log.SslConfig
import app.net.HttpClient
import interceptor.AuthInterceptor
import com.bumptech.glide.Glide
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.model.GlideUrl
import com.tencent.bugly.crashreport.CrashReport
import java.io.InputStream
import javax.net.ssl.HttpsURLConnection

/**
 * 应用主类，负责初始化应用的各个组件
 */
class MyApp : Application() {

    /**
     * Once onCreate runs, get and instance point at the same object; because both are lateinit,
     * reading either one before that throws.
     */
    companion object {
        lateinit var get: MyApp
        @get:JvmName("app")
        lateinit var instance: MyApp
        @JvmStatic fun getInstance() = instance
    }

    /**
     * 获取指定颜色值
     */
    fun getResourceColor(id: Int): Int {
        // Looks the color up in the application's Resources; the adapters call it through
        // MyApp.get to color their text.
        return resources.getColor(id)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup, so code reached during initialization can already use
        // MyApp.get or MyApp.instance.
        get = this
        instance = this

        // 初始化PrefsHelper
        PrefsHelper.init(this)

        // 初始化网络客户端（超时时间30秒）
        initNetwork(30)

        // 初始化Bugly崩溃上报
        initBugly()
    }

    /**
     * 初始化Bugly崩溃上报功能
     */
    private fun initBugly() {
        val strategy = CrashReport.UserStrategy(this)
        strategy.setCrashHandleCallback(CrashCallback())

        // 初始化Bugly（第三个参数为是否开启debug模式）
        CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", true, strategy)
    }

    /**
     * 初始化网络客户端配置
     * @param second 超时时间（秒）
     */
    private fun initNetwork(second: Int) {
        val sslConfig = SslConfig()
        HttpClient.builder().apply {
            // 基础网络配置
            connectTimeout(second)
            readTimeout(second)
            writeTimeout(second)
            retryOnConnectionFailure(false)
            baseUrl(ServerApiClient.instance.iccHost)

            // HTTPS证书配置
            sslSocketFactory(sslConfig.socketFactory)

            ignorePaths("/CardSolution/visitorcenter/heartbeat,/evo-apigw/evo-oss")

            hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier())  // 默认主机名验证
            trustManager(sslConfig.trustManager)

            // 网络日志配置：被忽略的类型或日志改记第二个参数
            logger { log, fallbackLog, type, _, _ ->
                DeviceInfo.instance.run {
                    if (!isIgnoredType(type) && !isIgnoredLog(log)) {
                        AppStorage.getInstance().logDeviceLog(log)
                    } else {
                        AppStorage.getInstance().logDeviceLog(fallbackLog)
                    }
                }
            }

            // 添加拦截器
            interceptors {
                arrayListOf(AuthInterceptor())
            }

            // build() completes the configuration set above; enableRetry and the idle connection
            // limit of 100 are then applied to the built result.
            build().enableRetry().maxIdleConnections(100)
        }

        // 配置Glide图片加载使用自定义OkHttpClient
        val okHttpClient = HttpClient.builder().okHttpClient
        // Replaces Glide's loader for GlideUrl models, so image downloads go through the
        // OkHttpClient taken from HttpClient's builder.
        Glide.get(this).registry.replace(
            GlideUrl::class.java,
            InputStream::class.java,
            OkHttpUrlLoader.Factory(okHttpClient)
        )
    }

    /**
     * 崩溃回调处理
     * 当应用发生崩溃时被调用，记录崩溃信息
     */
    class CrashCallback : CrashReport.CrashHandleCallback() {
        override fun onCrashHandleStart2GetExtraDatas(
            crashType: Int,
            errorType: String,
            errorMessage: String,
            errorStack: String
        ): ByteArray? {
            // The fields are joined without separators, for example
            // errorType:XerrorMessage:YerrorStack:Z.
            val msg = "errorType:${errorType}errorMessage:${errorMessage}errorStack:$errorStack"
            Logger.logError(msg)
            AppStorage.getInstance().logBugLog(msg)
            // Returning null attaches no extra data to the crash report.
            return null
        }
    }
}
