/*
 * Base Android screen that keeps each subclass registered with PersonSync for its lifetime, sizes
 * a shared title bar, and offers toast, loading-dialog and info-dialog helpers. initView creates
 * the loading dialog and registers the screen, and onDestroy dismisses both dialogs and
 * unregisters it. The resumed flag is set in onResume and cleared in onPause. onDataChanged reads
 * it so that the timed-task dialog only appears while the screen is in front. onResume also shows
 * that dialog when the sync reports a pending notice and is still running.
 */
package com.pritator.face_dh.aty.base

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.crypto.BaseView
import app.crypto.FaceVerifyHelper
import app.crypto.PersonSync
import app.dialog.DialogHelper
import app.log.Logger
import ui.ToastUtil
import com.pritator.network.ktex.aty.BaseLayAty
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import kotlinx.coroutines.launch
import s2.ColorRes
import s2.IdRes

abstract class BaseDhAty(layoutId: Int) : BaseLayAty(layoutId), BaseView {

    var loadingDialog: ZLoadingDialog? = null
        private set
    var alertDialog: AlertDialog? = null
    /**
     * True only between onResume and onPause.
     */
    private var resumed = false

    override fun initView(savedInstanceState: Bundle?) {
        loadingDialog = ZLoadingDialog(this)
        //注册回调
        PersonSync.getInstance().addCallback(this)

        //调整 titleBar 高度
        adjustTitleBarHeight()
    }

    /** 调整 titleBar 高度 **/
    fun adjustTitleBarHeight() {
        val titleBar = findViewById<View?>(IdRes.common_titlebar)
        if (titleBar != null) {
            // The cast requires the title bar's parent to be a ConstraintLayout.
            val layoutParams = titleBar.layoutParams as ConstraintLayout.LayoutParams
            var targetDp = 50.0f
            if (FaceVerifyHelper.getInstance().isMpt350Device) {
                titleBar.setPadding(0, 55, 0, 0)
                targetDp = 60.0f
            }

            // Converts dp to pixels and truncates the result, so at density 2.0, 50dp gives 100px
            // and 60dp gives 120px.
            layoutParams.height = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                targetDp,
                this.resources.displayMetrics
            ).toInt()
            // Assigning layoutParams again makes the view request a new layout with the changed
            // height.
            titleBar.layoutParams = layoutParams
        } else {
            Logger.logError("未找到指定布局")
        }

    }

    override fun onDestroy() {
        // Dismissed before the screen is destroyed so the dialogs do not outlive their window.
        alertDialog?.dismiss()
        loadingDialog?.dismiss()
        //移除回调
        PersonSync.getInstance().removeCallback(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        if (PersonSync.getInstance().isPending()) {
            checkTimedTask()
        }
    }

    fun checkTimedTask() {
        val sync = PersonSync.getInstance()

        if (sync.isRunning()) {
            // The pending flag is cleared only while the task is still running, so a pending flag
            // on a stopped task stays set.
            sync.pending = false
            showTimedTaskDialog()
        }
    }

    //显示错误
    fun showErrorMessage(message: String?) {
        lifecycleScope.launch {
            ToastUtil.show(this@BaseDhAty, message ?: "未知错误", 1, 3)
        }
    }

    //显示消息
    fun showToast(msg: String) {
        lifecycleScope.launch {
            ToastUtil.show(this@BaseDhAty, msg, 1, 4)
        }
    }

    //显示定时任务进行提示
    fun showTimedTaskDialog() {
        launchMain {
            // The previous dialog is dismissed first, so repeated data changes replace the dialog
            // instead of stacking them.
            alertDialog?.dismiss()
            alertDialog = DialogHelper.factory.showInfoDialog(this@BaseDhAty, "定时任务正在进行")
        }
    }

    override fun onDataChanged(data: String) {
        // Changes that arrive while the screen is paused show nothing here.
        if (resumed) {
            showTimedTaskDialog()
        }
    }

    override fun showLoading(msg: String) {
        lifecycleScope.launch {
            // lifecycleScope dispatches on the main thread, so this runs at once.
            runOnUiThread {
                loadingDialog?.setLoadingBuilder(Z_TYPE.LEAF_ROTATE)?.setCancelable(false)
                    ?.setCanceledOnTouchOutside(false)
                    ?.setLoadingColor(resources.getColor(ColorRes.colorAccent))
                    ?.setHintText(msg)
                    ?.setHintTextSize(20f)
                    ?.setHintTextColor(Color.WHITE)
                    ?.setDurationTime(0.5)
                    ?.setDialogBackgroundColor(Color.WHITE)?.show()
            }
        }
    }

    override fun hideLoading() {
        lifecycleScope.launch {
            loadingDialog?.dismiss()
        }
    }

}
