/*
 * Builds and shows the app's modal dialogs from a companion object. Each method creates an
 * AlertDialog, shows it, then puts a custom layout into its window, looks up views by IdRes ids
 * and wires buttons to a callback or lambda that runs around the dismiss. Every dialog except the
 * result dialog turns off back-key and outside-touch cancelling, so those dialogs close only
 * through their buttons. The download and info dialogs get updates on background callbacks and
 * post view changes to the main thread.
 */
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

/**
 * The class is abstract and has no instance members, so it is used only through its companion
 * object.
 */
abstract class DialogHelper {

    companion object {
        /** 调用方以 DialogHelper.factory.xxx 使用 */
        val factory get() = this


        /**
         * The password dialog stays open on empty or wrong input and shows an error through the
         * activity. Only a match dismisses it and calls onSubmit, which gets the typed text as
         * both arguments. Cancel dismisses without calling the callback.
         */
        fun showPasswordDialog(context: BaseDhAty, callBack: InputCallback) {
            val dialog = AlertDialog.Builder(context).create()
            // If the dialog has no window, nothing is shown and the method returns without calling
            // the callback.
            dialog.window?.let {
                it.setGravity(Gravity.CENTER)
                // AlertDialog installs its own layout when it is first shown, so the custom
                // content is set on the window only after show(). In the reverse order, that
                // layout would overwrite the custom content.
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                // 允许弹出软键盘
                dialog.window!!.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM)
                it.setContentView(LayoutRes.dialog_password)
                val inputField = it.findViewById<EditText>(IdRes.et_input)
                it.findViewById<View>(IdRes.btn_input_ok).setOnClickListener { view: View? ->
                    val input = inputField.text.toString()
                    if (input.isEmpty()) {
                        context.showErrorMessage("请输入密码！")
                        return@setOnClickListener
                    }
                    // The match is exact and case-sensitive, and the input is not trimmed, so a
                    // trailing space fails.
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

        /**
         * The dialog is returned so the caller can dismiss it. Yes and no call the callback with
         * true and false before dismissing. The close button dismisses without calling it, so the
         * caller gets no answer in that case.
         */
        fun showConfirmDialog(context: Context, callback: (Boolean) -> Unit): AlertDialog {
            //确认弹出框
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_confirm)
                it.findViewById<View>(IdRes.btn_confirm_no).setOnClickListener {
                    callback(false)
                    dialog.dismiss()
                }
                it.findViewById<View>(IdRes.btn_confirm_yes).setOnClickListener {
                    callback(true)
                    dialog.dismiss()
                }
                it.findViewById<View>(IdRes.btn_close).setOnClickListener { dialog.dismiss() }
            }
            return dialog
        }

        fun showMessageDialog(context: Context?, msg: String?, callBack: ConfirmCallback) {
            // The context is force-unwrapped, so a null context throws before any dialog exists.
            val dialog = AlertDialog.Builder(context!!).create()
            dialog.window?.let {
                // The dialog is anchored to the bottom of the screen, unlike the centred dialogs.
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

        /**
         * This works like the password dialog but accepts any non-empty text. It passes the text
         * as both onSubmit arguments.
         */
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
                val inputField = it.findViewById<EditText>(IdRes.et_input)
                it.findViewById<View>(IdRes.btn_input_ok).setOnClickListener { view: View? ->
                    val input = inputField.text.toString()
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

        /**
         * The buttons are wired before the serial check, so an empty serial still leaves a working
         * dialog with no QR code or serial text. In that case the dialog is returned early after a
         * toast.
         */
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
                val confirmButton = it.findViewById<TextView>(IdRes.tv_confirm)
                val cancelButton = it.findViewById<TextView>(IdRes.tv_cancel)
                confirmButton.setOnClickListener {
                    callBack.confirm()
                    dialog.dismiss()
                }
                cancelButton.setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
                if (sn.isEmpty()) {
                    Toast.makeText(context, "获取设备信息失败！", Toast.LENGTH_SHORT).show()
                    return dialog
                }
                val img_code = it.findViewById<ImageView>(IdRes.iv_qr_code)
                // The serial number string is encoded into a QR bitmap, with 300 passed as its
                // size.
                val bitmap: Bitmap = CodeUtils.createQRCode(sn, 300)
                img_code.setImageBitmap(bitmap)
                it.findViewById<TextView>(IdRes.tv_serial_number).text = "设备序列号:$sn"
            }
            return dialog
        }

        /**
         * Both buttons call the callback first and then dismiss, so the callback runs while the
         * dialog is still showing.
         */
        fun showContentDialog(context: Context, content: String, callBack: ConfirmCallback) {
            //信息弹出窗
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_content)
                val okButton = it.findViewById<TextView>(IdRes.btn_ok)
                it.findViewById<TextView>(IdRes.tv_dialog_content).text = content
                it.findViewById<View>(IdRes.btn_cancel).setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
                okButton.setOnClickListener {
                    callBack.confirm()
                    dialog.dismiss()
                }
            }
        }

        /**
         * This registers a listener on the PersonSync singleton. Each onText call replaces the
         * text with the original content plus only the newest data. For example, content "Sync"
         * followed by "3/10" and then "4/10" shows "Sync\n4/10", not both lines.
         */
        fun showInfoDialog(context: Context, content: String): AlertDialog {
            //信息弹出窗
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                it.setContentView(LayoutRes.dialog_info)
                val contentText = it.findViewById<TextView>(IdRes.tv_content)
                contentText.text = content
                val txtListener = object : TextListener {
                    override fun onText(data: String) {
                        // Posting through the view moves the text change onto the UI thread,
                        // whichever thread calls onText.
                        contentText.post {
                            contentText.text = "$content\n$data"
                        }
                    }
                }
                PersonSync.getInstance().progressListener = txtListener
                it.findViewById<View>(IdRes.btn_close).setOnClickListener { dialog.dismiss() }
            }
            return dialog
        }

        /**
         * This dialog keeps the default cancelable setting, so the back key can close it without
         * running either lambda.
         */
        fun showResultDialog(context: Context, msg: String?, success: () -> Unit, failed: () -> Unit) {
            //结果弹出窗
            val dialog = AlertDialog.Builder(context).create()
            dialog.window?.let {
                dialog.show()
                it.setContentView(LayoutRes.dialog_result)
                it.findViewById<TextView>(IdRes.tv_content).text = msg
                it.findViewById<View>(IdRes.btn_success).setOnClickListener {
                    success()
                    dialog.dismiss()
                }
                it.findViewById<View>(IdRes.btn_close).setOnClickListener {
                    failed()
                    dialog.dismiss()
                }
            }
        }

        /**
         * The download starts as soon as the dialog is built. Progress, completion and failure
         * change the dialog's views through the main-thread handler. The install button tries to
         * install an already saved file and shows a toast if none exists.
         */
        fun showDownloadDialog(context: Context?, url: String?, size: String, hideClose: Boolean): AlertDialog {
            //下载弹出窗
            val dialog = AlertDialog.Builder(context!!).create()
            (dialog.window ?: exitProcess(0)).let {
                it.setGravity(Gravity.CENTER)
                dialog.show()
                dialog.setCanceledOnTouchOutside(false)
                dialog.setCancelable(false)
                it.setContentView(LayoutRes.dialog_download)
                val installButton = it.findViewById<TextView>(IdRes.tv_install)
                val txt_size = it.findViewById<TextView>(IdRes.tv_file_size)
                val txt_state = it.findViewById<TextView>(IdRes.tv_download_state)
                val txt_close = it.findViewById<TextView>(IdRes.tv_close)
                val progress_download = it.findViewById<ProgressBar>(IdRes.pb_download)
                txt_size.text = "大小：$size"
                installButton.text = "安装"
                installButton.setOnClickListener {
                    if (!FileDownloader.getInstance().installIfExists(context)) {
                        Toast.makeText(context, "安装文件不存在！请重新下载！", Toast.LENGTH_SHORT).show()
                    }
                }
                // When hideClose is true, the close button is hidden from the start and hidden
                // again on success, so the user cannot leave the dialog.
                if (hideClose) {
                    txt_close.visibility = View.GONE
                }
                txt_close.setOnClickListener { dialog.dismiss() }
                // The path is joined by plain concatenation, so downloadDir needs a trailing
                // separator. For example, "/sdcard/dl/" gives "/sdcard/dl/update.apk".
                FileDownloader.getInstance().setSavePath(AppStorage.getInstance().downloadDir + "update.apk")
                // Listener callbacks are not assumed to run on the UI thread, so every view change
                // below goes through this main-looper handler.
                val handler = Handler(Looper.getMainLooper())
                // With a maximum of 100, the progress value reads as a percentage. For example,
                // onProgress(42) fills 42 percent and shows "42%".
                progress_download.max = 100
                FileDownloader.getInstance().download(url, object : DownloadListener {
                    override fun onSuccess(file: File) {
                        // The view updates are posted, but installApk below runs directly on the
                        // callback's thread. It can therefore start before the posted changes
                        // appear.
                        handler.post {
                            installButton.isEnabled = true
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

                    // On failure the install button becomes a retry button. Retry dismisses this
                    // dialog and opens a new one with the same arguments, which starts a fresh
                    // download.
                    override fun onFailure2(exception: Exception) {
                        handler.post {
                            txt_state.text = "下载失败：${exception.message}"
                            installButton.isEnabled = true
                            installButton.text = "重试"
                            // 重试：在新的下载窗口中重新下载
                            installButton.setOnClickListener {
                                dialog.dismiss()
                                showDownloadDialog(context, url, size, hideClose)
                            }
                        }
                    }
                })
            }
            return dialog
        }

        /**
         * For a forced update, cancel is hidden and confirm leaves the dialog open while calling
         * onUpdate, so the user cannot get past it. For a normal update, confirm dismisses first
         * and then calls onUpdate.
         */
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
                // The version text and the file size come straight from the bean and are joined by
                // a newline.
                txt_message.text = "${updateInfoBean.versionInfo}\n安装包大小:${updateInfoBean.fileSize}"
                val confirmButton = it.findViewById<TextView>(IdRes.tv_confirm)
                val cancelButton = it.findViewById<TextView>(IdRes.tv_cancel)
                if (updateInfoBean.isForceUpdate) {
                    cancelButton.visibility = View.GONE
                }
                confirmButton.setOnClickListener {
                    if (!updateInfoBean.isForceUpdate) {
                        dialog.dismiss()
                    }
                    callBack.onUpdate(updateInfoBean)
                }
                cancelButton.setOnClickListener {
                    callBack.cancel()
                    dialog.dismiss()
                }
            }
            return dialog
        }

    }
}
