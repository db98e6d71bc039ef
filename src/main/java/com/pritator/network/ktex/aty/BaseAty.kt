/*
 * Base activity that gives subclasses coroutine launch helpers, toast and loading-dialog helpers,
 * and keyboard hiding. launchIo and launchIoWithError run work on the IO dispatcher and send
 * exceptions to onError, which switches to the main thread to dismiss the loading dialog and toast
 * the message. The dialog exists only after createLoadingDialog is called; until then, the
 * null-safe dialog calls do nothing. On destroy, the dialog is dismissed and the activity is
 * removed from ActivityStack.
 */
package com.pritator.network.ktex.aty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.log.ActivityStack
import res.IdRes
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BaseAty : AppCompatActivity() {

    private var loadingDialog: ui.LoadingDialog? = null

    protected fun getLoadingDialog(): ui.LoadingDialog? {
        return loadingDialog
    }


    /**
     * 跳转到activity
     */
    open fun startAty(toAty: Class<*>) {
        val intent = Intent(this, toAty)
        startActivity(intent)
    }

    /**
     * 在主线程关闭加载框并提示错误
     */
    open suspend fun onError(e: Exception) {
        withContext(Dispatchers.Main) {
            dismissLoading()
            showErrorToast("发生错误:${e.message}", e)
        }
    }

    open fun hideSystemUi() {
        val decorView = window.decorView
        // Combines the fullscreen, hide-navigation and sticky-immersive flags, so both bars stay
        // hidden and reappear only briefly after a swipe from the edge.
        val uiOptions: Int =
            (View.SYSTEM_UI_FLAG_FULLSCREEN        // Status bar is hidden
                    or         View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // Navigation bar is hidden
                    or         View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        decorView.systemUiVisibility = uiOptions
    }

    open fun dismissLoading() {
        // lifecycleScope dispatches on the main thread, so the dismiss runs on the UI thread even
        // when this is called from elsewhere; it is skipped once the scope is cancelled.
        lifecycleScope.launch {
            loadingDialog?.dismiss()
        }
    }

    open fun createLoadingDialog() {
        loadingDialog = ui.LoadingDialog(this)
    }

    open fun bindBackButton(savedInstanceState: Bundle?) {
        val backButton = findViewById<View>(IdRes.backButton)
        backButton?.setOnClickListener {
            this.onBackPressed()
        }
    }


    open fun initView(savedInstanceState: Bundle?) {

    }

    fun launchMain(toMain: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch(Dispatchers.Main) {
            toMain()
        }
    }

    abstract fun initContent(savedInstanceState: Bundle?)

    open fun setTitleText(msg: String) {
        val titleText = findViewById<TextView>(IdRes.titleText)
        titleText?.text = msg
    }

    open fun showErrorToast(msg: String, e: Exception) {
        runOnUiThread {
            val toast = Toast.makeText(this, msg, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    /**
     * 弹出提示并返回原文本，为 null 时返回空串
     */
    open fun showToastReturn(message: String?): String {
        // The toast is shown later, but the return value is computed at once: a null message shows
        // the fallback text yet returns an empty string.
        lifecycleScope.launch {
            ui.ToastUtil.show(this@BaseAty, message
                ?: "未知错误", 1, 3)
        }
        return message ?: ""
    }

    open fun showDialogMessage(msg: String) {
        updateDialog(msg, true)

    }

    open fun updateDialog(msg: String, cancelable: Boolean) {
        lifecycleScope.launch {
            loadingDialog?.setCancelable(cancelable)?.setMessage(msg)?.show()
        }
    }

    open fun showToastAsync(message: String?) {
        runOnUiThread {
            val toast = Toast.makeText(this@BaseAty, message, Toast.LENGTH_SHORT)
            toast.show()
        }
    }

    open fun showTip(text: String): String {
        lifecycleScope.launch {
            ui.ToastUtil.show(this@BaseAty, text, 1, 4)
        }
        return text
    }

    /**
     * 在 IO 线程执行，出错时交给 onError
     */
    fun launchIo(success: suspend CoroutineScope.() -> Unit) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                success()
            } catch (e: Exception) {
                e.printStackTrace()
                // onError switches to the main thread by itself, so it can be called straight from
                // this IO coroutine.
                onError(e)
            }
        }
    }


    /**
     * 在 IO 线程执行，出错时先在主线程回调 failed，再交给 onError
     */
    fun launchIoWithError(
        success: suspend CoroutineScope.() -> Unit,
        failed: suspend CoroutineScope.(Exception) -> Unit
    ) {
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                success()
            } catch (e: Exception) {
                e.printStackTrace()
                // failed runs on the main thread and completes before onError, so the subclass's
                // own handling happens before the generic dismiss-and-toast.
                withContext(Dispatchers.Main) { failed(e) }
                onError(e)
            }
        }
    }

    override fun startActivityForResult(intent: Intent, requestCode: Int, options: Bundle?) {
        // Activity's startActivity calls route through this overload, so startAty also hides the
        // soft keyboard of the focused view before leaving.
        hideKeyboard(currentFocus)
        super.startActivityForResult(intent, requestCode, options)
    }

    override fun finish() {
        hideKeyboard(currentFocus)
        super.finish()
    }

    open fun hideKeyboard(v: View?) {
        // currentFocus is null when no view has focus, and then there is no window token to hide
        // the keyboard from.
        if (v == null) {
            return
        }

        (v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
            v.windowToken,
            InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    override fun onDestroy() {
        // Dismissed directly: lifecycleScope is already cancelled as the activity is destroyed.
        loadingDialog?.dismiss()
        super.onDestroy()
        // Removal comes after super.onDestroy, so ActivityStack still lists this activity during
        // the base teardown.
        ActivityStack.getInstance().removeActivity(this)
    }
}
