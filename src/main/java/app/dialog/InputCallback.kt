/*
 * Receives the two text values a dialog submits, name and code, in one call.
 */
package app.dialog

/**
 * 输入对话框提交回调
 */
interface InputCallback {
    fun onSubmit(name: String, code: String)
}
