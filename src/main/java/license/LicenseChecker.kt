/*
 * Checks a license with the register host: check posts the license text and the device id, and
 * LicenseCallback turns the parsed RegResult or the request error into a single (status, message)
 * callback.
 */
package license

import android.content.Context
import app.crypto.VisitorApi
import app.dialog.DeviceInfo
import app.net.HttpClient
import app.net.ResponseCallback
import app.net.ServerException
import com.pritator.baidu.bean.RegResult

/**
 * 人脸 SDK 授权校验：授权文件内容交由注册服务器核对，服务器确认（status 0）才算通过
 */
class LicenseChecker {
    fun check(context: Context, license: String, callback: (Int, String?) -> Unit) {
        HttpClient.create()
            .with(context)
            .baseUrl(VisitorApi.instance.registerHost)
            .path("/api/public/reg/check")
            .post(mapOf("license" to license, "deviceId" to DeviceInfo.getInstance().getDeviceId()),
                RegResult::class.java, LicenseCallback(callback))
    }
}

/** 应答转为 (状态, 说明)；请求失败时状态为错误码 */
internal class LicenseCallback(private val callback: (Int, String?) -> Unit) : ResponseCallback {
    override fun onSuccess(response: Any?) {
        // The post asked for RegResult, so the response must be one; a null or any other object
        // makes this cast throw.
        val result = response as RegResult
        callback(result.status, result.msg)
    }

    /**
     * On failure the error code takes the status slot, so callers get answers and errors through
     * the same callback.
     */
    override fun onError(e: ServerException) {
        callback(e.code, e.msg)
    }
}
