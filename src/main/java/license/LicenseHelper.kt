/*
 * Activates the SDK: activate posts the serial code and the device id to the register host's
 * activation path and reports through LicenseCallback, the same (status, message) translation that
 * LicenseChecker uses.
 */
package license

import android.content.Context
import app.crypto.VisitorApi
import app.dialog.DeviceInfo
import app.net.HttpClient
import com.pritator.baidu.bean.RegResult

/**
 * 人脸 SDK 授权激活：序列号交由注册服务器激活，服务器确认（status 0）才算成功
 */
class LicenseHelper {
    fun activate(context: Context, serial: String, callback: (Int, String?) -> Unit) {
        HttpClient.create()
            .with(context)
            .baseUrl(VisitorApi.instance.registerHost)
            .path("/api/public/reg/active")
            .post(mapOf("serialCode" to serial, "deviceId" to DeviceInfo.getInstance().getDeviceId()),
                RegResult::class.java, LicenseCallback(callback))
    }
}
