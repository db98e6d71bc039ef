/*
 * Wraps a single AlertDialog made for the given activity; setCancelable and setMessage change it
 * and return this, while show and dismiss pass straight through.
 */
package ui

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * 加载提示框，setter 可链式调用
 */
class LoadingDialog(activity: Activity) {
    /**
     * The dialog is created here but not shown, so nothing appears until show is called.
     */
    private val dialog: AlertDialog = AlertDialog.Builder(activity).create()

    fun setCancelable(cancelable: Boolean): LoadingDialog {
        dialog.setCancelable(cancelable)
        return this
    }

    fun setMessage(message: String): LoadingDialog {
        dialog.setMessage(message)
        return this
    }

    fun show() = dialog.show()

    fun dismiss() = dialog.dismiss()
}
