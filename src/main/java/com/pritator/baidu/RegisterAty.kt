/*
 * Activates a license on this device from a serial code. Serial, device id, file path and host
 * come from the intent. The user either types a serial and confirms it, or asks the server for the
 * record at /api/public/reg/infos and has its regCode decrypted. Both paths end in submitSerial.
 * On success it reports to /api/public/reg/up_info, saves the code to face-register.txt and
 * finishes with result 191. Back finishes with 192.
 */
package com.pritator.baidu

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import app.face.FaceSdkHelper
import app.dialog.DeviceInfo
import app.log.FileUtils
import app.log.Logger
import app.net.HttpClient
import app.net.ResponseCallback
import app.net.ServerException

import cipher.CipherUtil

import com.pritator.baidu.bean.RegBean
import com.pritator.baidu.bean.RegResult
import com.pritator.baidu.bean.RegResultBean
import com.pritator.network.ktex.aty.BaseLayAty

import watcher.afterTextChanged

import license.Layouts
import license.LicenseHelper
import license.ViewIds

class RegisterAty : BaseLayAty(Layouts.activityRegister) {
    /**
     * Does the actual activation, and submitSerial is its only caller here.
     */
    private val helper = LicenseHelper()
    val titleText by lazy { findViewById<TextView>(ViewIds.tvTitle) }
    val hintText by lazy { findViewById<TextView>(ViewIds.tvHint) }
    val serialInput by lazy { findViewById<EditText>(ViewIds.etSerial) }
    val requestButton by lazy { findViewById<View>(ViewIds.btnRequest) }
    val confirmButton by lazy { findViewById<View>(ViewIds.btnConfirm) }

    /**
     * Filled from intent extras in initView. Any of them is null if the starter left that extra
     * out.
     */
    private var serialCode: String? = null
    private var filePath: String? = null
    private var imei: String? = null
    private var apiKey: String? = null
    private var host: String? = null

    /**
     * Trims whitespace and control characters (anything up to ' '). It needs a non-empty code with
     * exactly three hyphens, e.g. ABCD-EFGH-IJKL-MNOP, and returns before the toast once it hands
     * off.
     */
    private fun validateSerial() {
        val code = serialInput.text.toString().trim { it <= ' ' }
        val msg = when {
            code.isEmpty() -> "请填写16位序列号"
            code.count { it == '-' } != 3 -> "请填写格式如:XXXX-XXXX-XXXX-XXXX的序列号！字符-是必填"
            else -> {
                submitSerial(code)
                return
            }
        }
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Shared end of both paths. The empty check matters for a decrypted server code, which never
     * went through validateSerial.
     */
    private fun submitSerial(code: String) {
        when {
            code.isEmpty() -> Toast.makeText(this, "请填写16位序列号", Toast.LENGTH_SHORT).show()
            else -> {
                showLoading("请稍后...")
                helper.activate(
                    this,
                    code.trim()
                ) { errorCode, info ->
                    runOnUiThread { dismissLoading() }
                    when (errorCode) {
                        // Error code 0 means activated: upload the code, store it under filePath,
                        // then close with the register result.
                        0 -> {
                            uploadRegistration(code)
                            FileUtils.writeFile(code, filePath, FACE_FILE_NAME)
                            finishWithResult()
                        }
                        else -> showError(errorCode, info)
                    }
                }
            }
        }
    }

    /**
     * Asks the server for this device's record for the intent's serial. The same device id fills
     * both the CPU and IMEI fields.
     */
    private fun requestRegistration() {
        showLoading("正在请求,请稍后...")
        val regBean = RegBean()
        val deviceId = resolveDeviceId()
        regBean.cpuCode = deviceId
        regBean.imeiCode = deviceId
        regBean.macCode = DeviceInfo.getMacAddress()
        regBean.regType = "0"
        regBean.serialCode = serialCode
        val http = HttpClient.getInstance()
            .baseUrl(host)
            .path("/api/public/reg/infos")
            .context(this)
        http.post(regBean, RegResultBean::class.java, object : ResponseCallback {
            override fun onSuccess(t: Any) {
                this@RegisterAty.dismissLoading()
                val regResultBean = t as RegResultBean
                when {
                    regResultBean.activeStatus == 0 -> {
                        Toast.makeText(this@RegisterAty, "尚未注册", Toast.LENGTH_SHORT).show()
                    }
                    else -> try {
                        submitSerial(
                            CipherUtil.decrypt(
                                regResultBean.regCode,
                                CipherUtil.buildKey(CipherUtil.KEY)
                            )!!
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(this@RegisterAty, "注册异常:${e.message}", Toast.LENGTH_SHORT).show()
                    }
                }

            }

            override fun onError(exceptionBean: ServerException) {
                this@RegisterAty.dismissLoading()
                // Codes 435, 436 and 437 get fixed messages. Any other code shows the server's own
                // text.
                val msg = when {
                    exceptionBean.errorCode() == 436 -> "授权已经使用完"
                    exceptionBean.errorCode() == 435 -> "cpu序列号是必填"
                    exceptionBean.errorCode() == 437 -> "加密数据失败"
                    else -> exceptionBean.errorMsg()
                }
                Toast.makeText(this@RegisterAty, msg, Toast.LENGTH_SHORT).show()
            }

        })
    }

    /**
     * Prefers the IMEI passed in the intent and falls back to the SDK device id when that IMEI is
     * null or empty.
     */
    private fun resolveDeviceId(): String {
        if (!imei.isNullOrEmpty()) return imei!!
        return FaceSdkHelper.getInstance().getDeviceId(this)
    }

    /**
     * Logs a fallback text when status is null, while the toast shows status as given.
     */
    private fun showError(errorCode: Int, status: String?) {
        Logger.logError(status ?: "未知错误")
        runOnUiThread {
            Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
        }
    }

    private fun finishWithResult() {
        val regIntent = Intent()
        // REQUEST_CODE_REGISTER (191) is used as the result code. The caller tells success from a
        // back press (192) by this value.
        setResult(REQUEST_CODE_REGISTER, regIntent)
        finish()
    }

    private fun uploadRegistration(regCode: String) {
        val regBean = RegBean()
        val deviceId = resolveDeviceId()
        regBean.cpuCode = deviceId
        regBean.imeiCode = deviceId
        regBean.macCode = DeviceInfo
            .getMacAddress()
        regBean.regType = "0"
        regBean.serialCode = serialCode
        regBean.regCode = regCode
        // The same device fields as the request, plus the activated code and a permanent expiry
        // text.
        regBean.outTime = "永久"

        HttpClient.getInstance()
            .baseUrl(host)
            .path("/api/public/reg/up_info")
            .context(this)
            .post(regBean, RegResult::class.java, RegisterCallback())
    }

    private class RegisterCallback : ResponseCallback {
        override fun onSuccess(t: Any) {
            val regResult = t as RegResult
        }

        override fun onError(exceptionBean: ServerException) {}
    }

    override fun initView(savedInstanceState: Bundle?) {
        serialCode = intent.getStringExtra(EXTRA_SERIAL)
        filePath = intent.getStringExtra(EXTRA_FILE_PATH)
        apiKey = intent.getStringExtra(EXTRA_API_KEY)
        host = intent.getStringExtra(EXTRA_HOST)
        imei = intent.getStringExtra(EXTRA_SERIAL_IMEI)
        // start() asks for full screen unless told otherwise.
        if (intent.getBooleanExtra(EXTRA_FULL_SCREEN, false)) {
            supportActionBar?.hide()
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        // The title always shows the SDK device id. The hint shows the id actually sent, which may
        // be the passed IMEI.
        titleText.text = FaceSdkHelper.getInstance().getDeviceId(this)
        hintText.text = resolveDeviceId()
        // 19 characters is four groups of four plus three hyphens. validateSerial then checks the
        // hyphens.
        serialInput.afterTextChanged { confirmButton.isEnabled = it.length == 19 }
        requestButton.setOnClickListener { requestRegistration() }
        confirmButton.setOnClickListener { validateSerial() }
    }

    companion object {
        val REQUEST_CODE_REGISTER = 191
        val REQUEST_CODE = 0b1100101
        private val RESULT_BACK = 192
        val EXTRA_SERIAL = "SERIAL"
        val EXTRA_FILE_PATH = "FILE_PATH"
        private val EXTRA_API_KEY = "API_KEY"
        val EXTRA_HOST = "HOST"
        val EXTRA_FULL_SCREEN = "FULL_SCREEN"
        val EXTRA_SERIAL_IMEI = "serialImei"
        private val FACE_FILE_NAME = "face-register.txt"
        /**
         * Puts every extra except the API key, so apiKey stays null for screens started this way.
         */
        fun start(ctx: Activity, serial: String, imei: String, filePath: String, host: String, fullscreen: Boolean = true) {
            val intent = Intent(ctx, RegisterAty::class.java)
            intent.putExtra(EXTRA_SERIAL, serial)
            intent.putExtra(EXTRA_SERIAL_IMEI, imei)
            intent.putExtra(EXTRA_FILE_PATH, filePath)
            intent.putExtra(EXTRA_HOST, host)
            intent.putExtra(EXTRA_FULL_SCREEN, fullscreen)

            // Request code 101 (REQUEST_CODE). The caller's onActivityResult has to match this value.
            ctx.startActivityForResult(intent, REQUEST_CODE)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        val regIntent = Intent()
        // Runs after super has handled back and sets RESULT_BACK (192), so the caller can tell
        // this case from a registration.
        setResult(RESULT_BACK, regIntent)
        finish()
    }
}
