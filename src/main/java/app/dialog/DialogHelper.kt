package app.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.crypto.PersonSync
import app.crypto.TextListener

import app.log.FileDownloader
import app.log.FileDownloader.DownloadListener

import app.res.IdRes
import app.res.LayoutRes

import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.UpdateInfoBean

import java.io.File

import kotlin.system.exitProcess

import com.king.zxing.util.CodeUtils

abstract class DialogHelper {

    companion object {
        /** 调用方以 DialogHelper.factory.xxx 使用 */
        val factory get() = this


        fun showPasswordDialog(context: BaseDhAty, callBack: InputCallback) {
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                it.setGravity(Gravity.CENTER)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // 允许弹出软键盘
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                it.setContentView(LayoutRes.dialog_password)
                val layout_button_root1 = it.findViewById<EditText>(IdRes.et_input)
                it.findViewById<View>(IdRes.btn_input_ok).setOnClickListener { view: View? ->
                    val input = layout_button_root1.text.toString()
                    if (input.isEmpty()) {
                        context.showErrorMessage("请输入密码！")
                        return@setOnClickListener
                    }
                    if (input == "PASSWORD_PLACEHOLDER") {
                        dialog.dismiss()
                        callBack.onSubmit(input, input)
                    } else {
                        context.showErrorMessage("密码错误！")
                    }
                }
                it.findViewById<View>(IdRes.btn_input_cancel).setOnClickListener { dialog.dismiss() }
            }
        }

        fun showConfirmDialog(context: Context, callback: (Boolean) -> Unit): AlertDialog {
            //确认弹出框
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_confirm)
                val layout_button_root1 = it.findViewById<View>(IdRes.btn_confirm_no)
                layout_button_root1.setOnClickListener {
                    callback(false)
                    dialog.dismiss()
                }
                val layout_button_root2 = it.findViewById<View>(IdRes.btn_confirm_yes)
                layout_button_root2.setOnClickListener {
                    callback(true)
                    dialog.dismiss()
                }
                val layout_header_root = it.findViewById<View>(IdRes.btn_close)
                layout_header_root.setOnClickListener { dialog.dismiss() }
            }
            return dialog
        }

        fun showMessageDialog(context: Context?, msg: String?, callBack: ConfirmCallback) {
            val dialog = AlertDialog.Builder(context!!).create()
            dialog.window?.let {
                it.setGravity(Gravity.BOTTOM)
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_message)
                val txt_msg = it.findViewById<TextView>(IdRes.tv_message)
                txt_msg.text = msg
                it.findViewById<View>(IdRes.btn_ok).setOnClickListener {
                    callBack.confirm()
                    dialog.dismiss()
                }
                it.findViewById<View>(IdRes.btn_cancel).setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
            }
        }

        fun showInputDialog(context: BaseDhAty, callBack: InputCallback) {
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                it.setGravity(Gravity.CENTER)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // 允许弹出软键盘
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                it.setContentView(LayoutRes.dialog_input)
                val layout_button_root1 = it.findViewById<EditText>(IdRes.et_input)
                it.findViewById<View>(IdRes.btn_input_ok).setOnClickListener { view: View? ->
                    val input = layout_button_root1.text.toString()
                    if (input.isEmpty()) {
                        context.showErrorMessage("请输入数据！")
                        return@setOnClickListener
                    }
                    dialog.dismiss()
                    callBack.onSubmit(input, input)
                }
                it.findViewById<View>(IdRes.btn_input_cancel).setOnClickListener { dialog.dismiss() }
            }
        }

        fun showDeviceDialog(context: Activity, callBack: ConfirmCallback): AlertDialog {
            //设备信息弹出窗
            val dialog = AlertDialog.Builder(context).create()
            (dialog.window ?: exitProcess(0)).let {
                it.setGravity(Gravity.CENTER)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                it.setContentView(LayoutRes.dialog_device)
                val sn = DeviceInfo.getInstance().serialNumber
                val layout_button_root1 = it.findViewById<TextView>(IdRes.tv_confirm)
                val layout_button_root2 = it.findViewById<TextView>(IdRes.tv_cancel)
                layout_button_root1.setOnClickListener {
                    callBack.confirm()
                    dialog.dismiss()
                }
                layout_button_root2.setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
                if (sn.isEmpty()) {
                    Toast.makeText(context, "获取设备信息失败！", Toast.LENGTH_SHORT).show()
                    return dialog
                }
                val img_code = it.findViewById<ImageView>(IdRes.iv_qr_code)
                val bitmap: Bitmap = CodeUtils.createQRCode(sn, 300)
                img_code.setImageBitmap(bitmap)
                val layout_header_root = it.findViewById<TextView>(IdRes.tv_serial_number)
                layout_header_root.text = "设备序列号:$sn"
            }
            return dialog
        }

        fun showContentDialog(context: Context, content: String, callBack: ConfirmCallback) {
            //信息弹出窗
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_content)
                val layout_button_root = it.findViewById<TextView>(IdRes.btn_ok)
                val layout_header_root = it.findViewById<TextView>(IdRes.tv_dialog_content)
                layout_header_root.text = content
                it.findViewById<View>(IdRes.btn_cancel).setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
                layout_button_root.setOnClickListener {
                    callBack.confirm()
                    dialog.dismiss()
                }
            }
        }

        fun showInfoDialog(context: Context, content: String): AlertDialog {
            //信息弹出窗
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_info)
                val layout_content_root = it.findViewById<TextView>(IdRes.tv_content)
                layout_content_root.text = content
                val txtListener = object : TextListener {
                    override fun onText(data: String) {
                        layout_content_root.post {
                            layout_content_root.text = "$content\n$data"
                        }
                    }
                }
                PersonSync.getInstance().progressListener = txtListener
                val layout_header_root = it.findViewById<View>(IdRes.btn_close)
                layout_header_root.setOnClickListener { dialog.dismiss() }
            }
            return dialog
        }

        fun showResultDialog(context: Context, msg: String?, success: () -> Unit, failed: () -> Unit) {
            //结果弹出窗
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                it.setContentView(LayoutRes.dialog_result)
                val layout_content_root = it.findViewById<TextView>(IdRes.tv_content)
                layout_content_root.text = msg
                val layout_button_root1 = it.findViewById<View>(IdRes.btn_success)
                layout_button_root1.setOnClickListener {
                    success()
                    dialog.dismiss()
                }
                val layout_header_root = it.findViewById<View>(IdRes.btn_close)
                layout_header_root.setOnClickListener {
                    failed()
                    dialog.dismiss()
                }
            }
        }

        fun showDownloadDialog(context: Context?, url: String?, size: String, hideClose: Boolean): AlertDialog {
            //下载弹出窗
            val dialog = AlertDialog.Builder(context!!).create()
            (dialog.window ?: exitProcess(0)).let {
                it.setGravity(Gravity.CENTER)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                it.setContentView(LayoutRes.dialog_download)
                val layout_button_root1 = it.findViewById<TextView>(IdRes.tv_install)
                val txt_size = it.findViewById<TextView>(IdRes.tv_file_size)
                val txt_state = it.findViewById<TextView>(IdRes.tv_download_state)
                val txt_close = it.findViewById<TextView>(IdRes.tv_close)
                val progress_download = it.findViewById<ProgressBar>(IdRes.pb_download)
                txt_size.text = "大小：$size"
                layout_button_root1.text = "安装"
                layout_button_root1.setOnClickListener {
                    if (!FileDownloader.getInstance().installIfExists(context)) {
                        Toast.makeText(context, "安装文件不存在！请重新下载！", Toast.LENGTH_SHORT).show()
                    }
                }
                if (hideClose) {
                    txt_close.visibility = View.GONE
                }
                txt_close.setOnClickListener { dialog.dismiss() }
                FileDownloader.getInstance().setSavePath(AppStorage.getInstance().downloadDir + "update.apk")
                val handler = Handler(Looper.getMainLooper())
                progress_download.max = 100
                FileDownloader.getInstance().download(url, object : DownloadListener {
                    override fun onSuccess(file: File) {
                        handler.post {
                            layout_button_root1.isEnabled = true
                            txt_state.text = "下载完成"
                            if (!hideClose) {
                                txt_close.isEnabled = true
                            } else {
                                txt_close.visibility = View.GONE
                            }
                        }
                        FileDownloader.getInstance().installApk(context, file)
                    }

                    override fun onProgress(progress: Int) {
                        handler.post {
                            progress_download.progress = progress
                            txt_state.text = "正在下载：$progress%"
                        }
                    }

                    override fun onContentLength(length: Long) {}

                    override fun onFailure2(exception: Exception) {
                        handler.post {
                            txt_state.text = "下载失败：${exception.message}"
                            layout_button_root1.isEnabled = true
                            layout_button_root1.text = "重试"
                            // 重试：在新的下载窗口中重新下载
                            layout_button_root1.setOnClickListener {
                                dialog.dismiss()
                                showDownloadDialog(context, url, size, hideClose)
                            }
                        }
                    }
                })
            }
            return dialog
        }

        fun showUpdateDialog(context: Context?, updateInfoBean: UpdateInfoBean, callBack: UpdateCallback): AlertDialog {
            //版本更新弹出窗
            val dialog = AlertDialog.Builder(context!!).create()
            (dialog.window ?: exitProcess(0)).let {
                it.setGravity(Gravity.CENTER)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                it.setContentView(LayoutRes.dialog_update)
                val txt_message = it.findViewById<TextView>(IdRes.tv_update_info)
                txt_message.text = "${updateInfoBean.versionInfo}\n安装包大小:${updateInfoBean.fileSize}"
                val layout_button_root1 = it.findViewById<TextView>(IdRes.tv_confirm)
                val layout_button_root2 = it.findViewById<TextView>(IdRes.tv_cancel)
                if (updateInfoBean.isForceUpdate) {
                    layout_button_root2.visibility = View.GONE
                }
                layout_button_root1.setOnClickListener {
                    if (!updateInfoBean.isForceUpdate) {
                        dialog.dismiss()
                    }
                    callBack.onUpdate(updateInfoBean)
                }
                layout_button_root2.setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
            }
            return dialog
        }

    }
}
