/*
 * Answer of a dialog with two outcomes; implementers handle both confirm and cancel.
 */
package app.dialog

/**
 * 对话框确认/取消回调
 */
interface ConfirmCallback {
    fun confirm()

    fun cancel()
}
