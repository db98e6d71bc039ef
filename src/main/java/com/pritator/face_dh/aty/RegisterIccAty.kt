/*
 * Registration screen that shows this device's serial as text and as a QR code and accepts a typed
 * serial. On submit, a non-empty serial is stored on VisitorApi and used to log in on an IO
 * coroutine tied to the activity's lifecycle. The result is handled on the main thread, opening
 * the home screen on success or showing the response message otherwise. Long-pressing the settings
 * entry opens the settings screen.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.crypto.VisitorApi
import app.dialog.DeviceInfo
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.aty.setting.ICCAty
import com.king.zxing.util.CodeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.IdRes
import res.LayoutRes

class RegisterIccAty : BaseDhAty(LayoutRes.activity_register_icc) {


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        val deviceSerialNo = DeviceInfo.instance.deviceSerial;
        findViewById<TextView>(IdRes.tv_device_serial).text = "设备序列号:" + deviceSerialNo;



        // The QR code encodes the same serial shown above, drawn at 300 pixels.
        findViewById<ImageView>(IdRes.iv_qr_code).setImageBitmap(
            CodeUtils.createQRCode(
                deviceSerialNo, 300
            )
        )

        var etScanView = findViewById<EditText>(IdRes.et_serial);
        findViewById<View>(IdRes.settings_entry).setOnLongClickListener {
            startAty(ICCAty::class.java)
            true
        }
        findViewById<View>(IdRes.btn_submit).setOnClickListener {
            val serial = etScanView.text.toString()
            // An empty serial stops here, before any network call.
            if (serial.isEmpty()) {
                this@RegisterIccAty.showErrorMessage("请输入编号");
                return@setOnClickListener
            }
            lifecycleScope.launch(Dispatchers.IO) {
                showLoading("请稍后")
                // The serial is set before login, so it stays stored even if login fails.
                VisitorApi.instance.serial = serial
                val response = VisitorApi.instance.login(serial, true)
                hideLoading()
                // Switches to the main thread because the toast, navigation and finish act on the
                // UI.
                withContext(Dispatchers.Main) {
                    if (response.isSuccess) {
                        showToast("注册成功");
                        startAty(HomeAty::class.java)
                        this@RegisterIccAty.finish()
                    } else {
                        this@RegisterIccAty.showErrorMessage(response.msg);
                    }
                }

            }

        }
    }
}
