/*
 * Shows the device serial number, software version and IP, a QR code of the serial, and two
 * actions: an update check and a device reset. The update check calls VisitorApi behind a loading
 * indicator, which both callback paths close, and passes a successful result to the update and
 * download dialogs. Reset clears the stored registration and token fields on VisitorApi, stops
 * DhService and then ends the whole app, because the cleared state needs a restart to take effect.
 */
package com.pritator.face_dh.aty.setting

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.UpdateInfoBean
import com.pritator.face_dh.service.DhService
import app.crypto.VisitorApi
import app.dialog.ConfirmCallback
import app.dialog.DeviceInfo
import app.dialog.DialogHelper
import app.dialog.UpdateCallback
import app.log.ActivityStack
import app.net.ResponseCallback
import app.net.ServerException
import com.king.zxing.util.CodeUtils
import res.IdRes
import res.LayoutRes
import kotlin.system.exitProcess

class AboutAty : BaseDhAty(LayoutRes.aty_about) {

    @SuppressLint("SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("关于软件")

        // The serial number is read once and used both in the info text and as the QR code
        // content, so the two always show the same value.
        val sn = DeviceInfo.instance.serialNumber
        findViewById<TextView>(IdRes.tv_device_info).text = "设备序列号:$sn" +
                "\n软件版本:1.260518DHTZ(18)" +
                "\n设备IP:${DeviceInfo.instance.ipAddress}"

        // 更新
        findViewById<TextView>(IdRes.tv_check_update).setOnClickListener { checkUpdate() }

        // 二维码
        val qrIv = findViewById<ImageView>(IdRes.iv_qr_code)
        // Encodes the serial number into a QR bitmap with a size argument of 300.
        qrIv.setImageBitmap(CodeUtils.createQRCode(sn, 300))
        // Returning true consumes the long press, so nothing else reacts to it.
        qrIv.setOnLongClickListener {
            true
        }

        // 重置软件
        findViewById<View>(IdRes.btn_reset).setOnClickListener {
            DialogHelper.factory.showContentDialog(this, "是否重新注册？", object:ConfirmCallback {
                override fun cancel() {
                }

                override fun confirm() {
                    resetDevice()
                }

            })
        }
    }

    private fun checkUpdate() {
        showLoading("正在检查更新...")
        VisitorApi.instance.checkUpdate(object : ResponseCallback {
            override fun onError(exceptionBean: ServerException) {
                hideLoading()
                // Error code 434 is treated as the no-newer-version case and gets a fixed message;
                // any other error shows the server's own message.
                if (exceptionBean.code == 434) {
                    showTip("已经是最新版本了")
                } else {
                    showTip(exceptionBean.msg)
                }
            }

            override fun onSuccess(response: Any?) {
                hideLoading()
                // The response is cast to UpdateInfoBean. Choosing to update opens the download
                // dialog with that bean's URL, file size and force-update flag.
                DialogHelper.factory.showUpdateDialog(this@AboutAty, response as UpdateInfoBean, object : UpdateCallback {
                    override fun onUpdate(updateInfoBean: UpdateInfoBean) {
                        DialogHelper.factory.showDownloadDialog(this@AboutAty, updateInfoBean.url, updateInfoBean.fileSize, updateInfoBean.isForceUpdate)
                    }

                    override fun cancel() {
                    }
                })
            }

        })

    }

    fun resetDevice() {
        //清除配置信息
        VisitorApi.instance.boxId = ""
        VisitorApi.instance.assessToken = ""
        VisitorApi.instance.lastTokenTime = ""
        VisitorApi.instance.refreshToken = ""
        VisitorApi.instance.userName = ""
        VisitorApi.instance.password = ""
        VisitorApi.instance.expiresIn = 0
        // The session id is reset to the string "0", while the other text fields are set to empty.
        VisitorApi.instance.sessionId = "0"
        VisitorApi.instance.serial = ""
        VisitorApi.instance.boxSequence = 0
        showToast("已重置")
        // The background service is stopped after the fields are cleared. Both dialog buttons then
        // exit, so the app cannot keep running after a reset.
        DhService.stop(this)
        DialogHelper.factory.showContentDialog(this, "已重置，需要重启软件才能正常使用", object : ConfirmCallback {
            override fun cancel() {
                exitApp()
            }

            override fun confirm() {
                exitApp()
            }
        })
    }

    fun exitApp() {
        // All tracked activities are finished before the process is killed with exit status 0.
        ActivityStack.getInstance().finishAll()
        exitProcess(0)
    }

}
