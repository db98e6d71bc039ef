/*
 * Acts as the home screen. It starts the face-sync, main and data-upload services when the view is
 * set up, and stops them, along with UpAppServer, in onDestroy. Four buttons lead to verification,
 * settings, records and face management. Verification, records and face management are refused
 * while a person sync is running. Settings and face management first require the password dialog
 * to be submitted. Back press asks for confirmation, then ends the whole process.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.lifecycleScope
import app.crypto.FaceVerifyHelper
import app.crypto.PersonSync
import app.dialog.ConfirmCallback
import app.dialog.DeviceInfo
import app.dialog.DialogHelper
import app.dialog.InputCallback
import app.dialog.StartupManager
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.aty.face.FaceManagerAty
import com.pritator.face_dh.aty.record.FaceRecordAty
import com.pritator.face_dh.aty.setting.SettingAty
import com.pritator.face_dh.service.DataUploadServer
import com.pritator.face_dh.service.DhService
import com.pritator.face_dh.service.FaceSyncServer
import com.pritator.face_dh.service.UpAppServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * 功能首页
 */
class HomeAty : BaseDhAty(R.layout.aty_home) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // These starts run each time initView runs and are paired with the stops in onDestroy.
        FaceSyncServer.start(this)
        DhService.start(this)
        DataUploadServer.start(this)
        // On that device type, the bottom guideline moves to 4% of the parent's size.
        if(FaceVerifyHelper.getInstance().isMpt350Device){
            guideline.setGuidelinePercent(0.04f)
        }
        findViewById<View>(R.id.ll_home_start).setOnClickListener {
            onVerifyClick(this,it)
        }
        findViewById<View>(R.id.ll_home_setting).setOnClickListener {
            onSettingClick(this,it)
        }
        findViewById<View>(R.id.ll_home_record).setOnClickListener {
            onRecordClick(this,it)
        }
        findViewById<View>(R.id.ll_home_manager).setOnClickListener {
            onFaceManagerClick(this,it)
        }
        // Called after all click listeners are wired.
        StartupManager.getInstance().onHomeReady()
    }

    /**
     * Ignores both submitted values and runs the action whenever onSubmit is called.
     */
    private class VerifyCallback(private val action: () -> Unit) : InputCallback {
        override fun onSubmit(name: String, code: String) {
            action.invoke()
        }
    }


    // 先弹出验证对话框，提交后再执行操作
    private fun runAfterConfirm(action: () -> Unit) {
        DialogHelper.factory.showPasswordDialog(this, VerifyCallback(action))
    }

    /**
     * Looked up on first access, not at construction, when the activity has no view tree yet.
     */
    val guideline: Guideline by lazy { findViewById<Guideline>(R.id.gl_home_bottom) }

    companion object {
        private fun onVerifyClick(aty: HomeAty, view: View) {
            // If a sync is running, checkNotSyncing has already shown the notice, so the click
            // just ends here.
            if(!aty.checkNotSyncing()){
                return
            }
            aty.startVerify()
        }

        private fun onSettingClick(aty: HomeAty, view: View) {
            // Settings skip the sync check and only need the password dialog.
            aty.runAfterConfirm {
               openSettings(aty)
            }
        }

        private fun openSettings(aty: HomeAty) {
            aty.startAty(SettingAty::class.java)
        }

        private fun onRecordClick(aty: HomeAty, view: View) {
            if(!aty.checkNotSyncing()){
                return
            }
            aty.startAty(FaceRecordAty::class.java)
        }



        private fun onFaceManagerClick(aty: HomeAty, view: View) {

            // The sync check runs first, so no password dialog is shown during a sync.
            if(!aty.checkNotSyncing()){
                return
            }
            aty.runAfterConfirm {
                openFaceManager(aty)
            }
        }

        private fun openFaceManager(aty: HomeAty) {
            aty.startAty(FaceManagerAty::class.java)
        }
    }

    private fun startVerify() {
        startAty(VerifyAty::class.java)
    }

    // 人员同步进行中时弹出提示并返回 false
    fun checkNotSyncing(): Boolean {
        val running = PersonSync.getInstance().isRunning()
        if(running){
            // Dismisses any earlier dialog before showing a new one, so repeated taps do not stack
            // dialogs.
            alertDialog?.dismiss()
            alertDialog = DialogHelper.factory.showInfoDialog(this,"正在同步人员,需要同步:${PersonSync.getInstance().totalRows}人")
        }
        // Returns true when no sync is running; for example, if a sync is running it returns false
        // and the click handlers return early.
        return !running
    }


    override fun onBackPressed() {
        DialogHelper.factory.showContentDialog(this, "是否退出软件？", object : ConfirmCallback {
            override fun confirm() {
                showLoading("请稍后")
                // After half a second, hides loading, finishes the activity, and exitProcess(0)
                // ends the whole process, not just this screen.
                lifecycleScope.launch(Dispatchers.IO) {
                    delay(500)
                    hideLoading()
                    finish()
                    exitProcess(0)
                }
            }

            override fun cancel() {
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        DataUploadServer.stop(this)
        UpAppServer.stop(this)
        FaceSyncServer.stop(this)
    }

    override fun onResume() {
        super.onResume()
        // Registers again on every resume, so DeviceInfo holds this activity after returning from
        // other screens.
        DeviceInfo.getInstance().setActivity(this)
    }
}
