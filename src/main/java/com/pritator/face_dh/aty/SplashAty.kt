/*
 * Runs the app's start-up chain on the splash screen: overlay permission, then camera and storage
 * permissions, then setup of speech, sound, folders and first-run settings, then a database check,
 * then device registration and licence checks, then face model setup, and finally the login
 * screen. No single method drives the sequence: each step starts the next from its own success
 * callback. Failure paths either repeat a step, exit the whole process, or open the registration
 * screen. That screen's result comes back through onActivityResult and restarts the chain at
 * prepareDatabase.
 */
package com.pritator.face_dh.aty

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import app.crypto.FaceVerifyHelper
import app.crypto.ServerApiClient
import app.crypto.SoundPlayer
import app.crypto.TtsManager

import com.google.gson.Gson
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions
import com.pritator.baidu.RegisterAty
import com.pritator.face_dh.MyApp
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.ErrorBean
import com.pritator.network.bean.RegisterBean
import com.pritator.network.bean.RegisterRequest
import com.pritator.face_dh.service.UpAppServer
import com.pritator.face_dh.sqlite.RoomDataUtils

import app.dialog.AppStorage
import app.dialog.ConfirmCallback
import app.dialog.DeviceInfo
import app.dialog.DialogHelper
import app.dialog.PrefsHelper

import app.face.FaceSdkHelper

import license.LicenseChecker

import listener.FaceInitListener

import app.log.Logger

import app.net.HttpClient
import app.net.ResponseCallback
import app.net.ServerException

import java.io.File

import res.LayoutRes

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

import kotlin.system.exitProcess

/**
 * The layout resource is passed to BaseDhAty through the constructor, and the flow begins in
 * initView.
 */
class SplashAty : BaseDhAty(LayoutRes.aty_splash) {

    override fun initView(bundle: Bundle?) {
        super.initView(bundle)
        FaceVerifyHelper.getInstance().updateMpt350Device()
        // Every later step hangs off this call, so nothing else starts until the overlay
        // permission is granted.
        checkOverlayPermission()
    }

    /**
     * If overlay drawing is not allowed, this opens the system overlay settings for this package
     * and shows a dialog. Confirm re-runs this same check, so the dialog comes back until the
     * permission is on, and cancel ends the process. Only the granted branch moves on to
     * requestPermissions.
     */
    private fun checkOverlayPermission() {
        if (!Settings.canDrawOverlays(this)) {
            val toSetting = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + MyApp.getInstance().packageName)
            )
            // Its result comes back through onActivityResult with request code 0. The dialog's
            // confirm button, not that result, is what triggers the re-check.
            startActivityForResult(toSetting, 0)
            showToast("请授予程序悬浮窗权限")
            DialogHelper.showMessageDialog(
                this,
                "请授予程序悬浮窗权限",
                object : ConfirmCallback {
                    override fun confirm() {
                        checkOverlayPermission()
                    }

                    override fun cancel() {
                        exitProcess(0)
                    }
                }
            )
        } else {
            requestPermissions()
        }
    }

    /**
     * Asks for the camera and all-files storage permissions together through XXPermissions.
     */
    private fun requestPermissions() {
        hideSystemUi()
        XXPermissions.with(this)
            .permission(Manifest.permission.CAMERA)
            .permission(Manifest.permission.MANAGE_EXTERNAL_STORAGE)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // all is false when only some of the permissions were granted. In that case
                    // the user is sent to the app settings or the process exits, and setup does
                    // not start.
                    if (all) {
                        // The four init calls run in order inside the block, and prepareDatabase
                        // runs on Dispatchers.Main only after all of them have returned. The
                        // second, empty lambda is the error handler given to launchIoWithError.
                        launchIoWithError({
                            TtsManager.getInstance().init()
                            SoundPlayer.getInstance().init()
                            AppStorage.getInstance().initDirs()
                            initDefaultSettings()
                            withContext(Dispatchers.Main) {
                                prepareDatabase()
                            }
                        }, { })

                    } else {
                        AlertDialog.Builder(this@SplashAty)
                            .setMessage("为了程序正常运行，请授予程序使用所需权限")
                            .setPositiveButton("设置") { _, _ ->
                                AppStorage.getInstance().openAppSettings(this@SplashAty)
                            }
                            .setNegativeButton("取消") { _, _ -> exitProcess(0) }
                            .create()
                            .show()
                    }
                }

                override fun onDenied(permissions: MutableList<String>, never: Boolean) {
                    // never marks a permanent denial, which only the settings screen can undo. Any
                    // other denial just shows a toast, and the chain stops until
                    // requestPermissions runs again.
                    if (never) {
                        android.app.AlertDialog.Builder(this@SplashAty)
                            .setMessage("为了程序正常运行，请授予程序使用所需权限")
                            .setPositiveButton("设置") { _, _ ->
                                AppStorage.getInstance().openAppSettings(this@SplashAty)
                            }
                            .setNegativeButton("取消") { _, _ -> exitProcess(0) }
                            .create()
                            .show()
                    } else {
                        showToast("有权限被拒绝，软件将无法正常使用！")
                    }
                }
            })
    }

    /**
     * Reads face-register.txt from the register folder. An empty result opens the registration
     * screen. Otherwise LicenseChecker gets the text: a status of 0 continues to model setup, and
     * any other status opens the registration screen.
     */
    fun checkFaceRegisterFile() {
        val file =
            AppStorage.getInstance().readTextFile(AppStorage.getInstance().getRegisterDir() + "face-register.txt")
        if (file.isEmpty()) {
            openRegisterScreen()
            // Posted with runOnUiThread so the toast is shown on the UI thread whichever thread
            // calls this method.
            runOnUiThread {
                Toast.makeText(this, "请先获取授权", Toast.LENGTH_SHORT).show()
            }
            return
        }

        LicenseChecker().check(
            this,
            file
        ) { checkStatus, _ ->
            if (checkStatus == 0) {
                downloadFaceModel()
            } else {
                openRegisterScreen()
            }
        }
    }

    /**
     * Starts the face model with the SDK's licence id. A failure passes the SDK's code to
     * showInitError, and success goes straight to the login screen.
     */
    private fun downloadFaceModel() {
        FaceSdkHelper.getInstance().setTimeout(30)
        FaceSdkHelper.getInstance().initModel(this@SplashAty, FaceSdkHelper.getInstance().getLicenseId(), object : FaceInitListener {
            override fun onFailure(code: Int, msg: String?) {
                showInitError(Exception(msg), code)
            }

            override fun onSuccess() {
                navigateToLogin()
            }
        })
    }

    /**
     * Sends the device id together with a fixed device name and version fields as JSON to the
     * register-check endpoint of registerHost. A licence in the reply is saved as register.txt.
     */
    private fun fetchRegisterCode() {
        showLoading("正在获取注册码请稍后...")
        val request = RegisterRequest()
        request.setDevicesId(DeviceInfo.getInstance().getDeviceId())
        request.setDevicesName("TSR-P3")
        request.setVersionCode(18)
        request.setVersionName("1.260518DHTZ")
        HttpClient.create()
            .setJson(true)
            .with(this)
            .baseUrl(ServerApiClient.instance.registerHost)
            .path("/api/public/register/check")
            .post(request, RegisterBean::class.java, object : ResponseCallback {
                override fun onError(exceptionBean: ServerException) {
                    hideLoading()
                    val toast: Toast
                    // Only these codes carry a JSON error body with a message
                    if (exceptionBean.code != 427 && exceptionBean.code != 434) {
                        toast = Toast.makeText(this@SplashAty, "获取失败请重试", Toast.LENGTH_SHORT)
                    } else {
                        val bean: ErrorBean = Gson().fromJson(exceptionBean.body, ErrorBean::class.java)
                        toast = Toast.makeText(this@SplashAty, bean.msg, Toast.LENGTH_SHORT)
                    }
                    toast.show()
                    // prepareDatabase leads back to checkLicense, so a still-unregistered device
                    // sees the device dialog again and the user can retry.
                    prepareDatabase()
                }

                override fun onSuccess(response: Any?) {
                    // The cast relies on the callback returning an instance of the RegisterBean
                    // class passed to post.
                    val registerBean = response as RegisterBean
                    hideLoading()
                    if (!registerBean.license.isNullOrEmpty()) {
                        AppStorage.getInstance().writeTextFile(
                            registerBean.license,
                            AppStorage.getInstance().getRegisterDir(),
                            "register.txt"
                        )
                        // Re-running the chain from the database check lets checkLicense see the
                        // newly saved licence.
                        prepareDatabase()
                        return
                    }
                    // When the licence is null or empty, only this toast appears and
                    // prepareDatabase is not called, so the chain stops on this screen.
                    Toast.makeText(this@SplashAty, "注册码无效", Toast.LENGTH_SHORT).show()
                }
            })
    }

    /**
     * Shows the error message together with the code. Confirm opens the registration screen, and
     * cancel goes through onBackPressed, which ends the process.
     */
    private fun showInitError(t: Throwable, prog: Int) {
        t.printStackTrace()
        DialogHelper.showContentDialog(
            this,
            "初始化失败:" + t.message + "! error code:" + prog,
            object : ConfirmCallback {
                override fun confirm() {
                    openRegisterScreen()
                }

                override fun cancel() {
                    onBackPressed()
                }

            })
    }

    /**
     * The registration screen gets the same fixed device name as fetchRegisterCode. Its answer is
     * handled in onActivityResult.
     */
    private fun openRegisterScreen() {
        RegisterAty.start(
            this,
            "TSR-P3",
            DeviceInfo.getInstance().getDeviceId(),
            AppStorage.getInstance().getRegisterDir(),
            ServerApiClient.instance.registerHost
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Killing the process here means pressing back on this screen closes the whole app, not
        // just this activity.
        exitProcess(0)
    }

    /**
     * Runs through launchIo. If the DAO probe fails, a dialog offers to delete the old database
     * with clearLocalData, and declining exits. If the probe succeeds, default data is seeded when
     * needed, and checkLicense then runs on the main thread through launchMain.
     */
    fun prepareDatabase() {
        launchIo {
            if (!isDatabaseReady()) {
                launchMain {
                    DialogHelper.showResultDialog(
                        this@SplashAty,
                        "数据库版本不兼容，需要删除旧版本数据库才能使用，删除旧数据库将会丢失所有数据！！是否继续？",
                        { clearLocalData() }
                    ) {
                        finish()
                        exitProcess(0)
                    }
                }
            } else {
                val access = RoomDataUtils.getInstance().getDeviceUserDao().getCount()
                // Seeding happens only on an empty user table, for example right after
                // clearLocalData. A count of 1 or more skips it, so the default user and cause are
                // not added twice.
                if (access == 0) {
                    FaceVerifyHelper.getInstance().insertDefaultUser()
                    FaceVerifyHelper.getInstance().insertDefaultCause()
                }
                launchMain {
                    checkLicense()
                }
            }
        }
    }

    /**
     * Any exception from getting the DAO or counting its rows counts as not ready. A successful
     * probe also logs the row count.
     */
    private fun isDatabaseReady() = try {
        Logger.logError(RoomDataUtils.getInstance().getDeviceUserDao().getCount().toString())
        true
    } catch (e: Exception) {
        Logger.logError(e.message)
        false
    }

    fun initDefaultSettings() {
        // Store the default settings only once
        if (!PrefsHelper.getInstance().isFirst()) {
            ServerApiClient.instance.isOpenRecordUpload = true
            PrefsHelper.getInstance().putInt("addOutTime", 500)
            PrefsHelper.getInstance().putInt("identifyScores", 90)
            PrefsHelper.getInstance().putInt("recordThr", 5000)
            PrefsHelper.getInstance().putInt("cardCompareScore", 85)
            PrefsHelper.getInstance().putInt("infoHeight", 1000)
            PrefsHelper.getInstance().putInt("infoBackHeight", 90)
            PrefsHelper.getInstance().putBoolean("openPrint", true)
            PrefsHelper.getInstance().putBoolean("openCardCompare", true)
            // This is written after every default, so a run that stops partway has not marked the
            // first run as done.
            PrefsHelper.getInstance().markFirstDone()
        }
    }

    /**
     * Deletes the face record image folder and the database file, waits, and then probes the
     * database again. On success, prepareDatabase runs again and seeds the now-empty user table.
     * On failure, a dialog appears whose two buttons both exit the process.
     */
    fun clearLocalData() {
        launchIo {
            showLoading("正在删除..。。。")
            val file = File(RoomDataUtils.DB_PATH)
            AppStorage.getInstance().deleteRecursiveAt(AppStorage.getInstance().getFaceRecordImgDir())
            // A file that was already missing counts as deleted. Otherwise the result of delete()
            // decides.
            val deleted = !file.exists() || file.delete()
            // Waits 3000 ms before isDatabaseReady probes the database again.
            delay(3000)
            if (deleted && isDatabaseReady()) {
                prepareDatabase()
                hideLoading()
                showTip("操作成功！")
            } else {
                hideLoading()
                launchMain {
                    DialogHelper.showResultDialog(
                        this@SplashAty,
                        "删除失败！请尝试手动删除或重启设备后重试！",
                        {
                            finish()
                            exitProcess(0)
                        },
                        {
                            finish()
                            exitProcess(0)
                        }
                    )
                }

            }
        }
    }

    /**
     * Starts UpAppServer, opens LoginAty and finishes this screen, so pressing back from login
     * does not return to the splash screen.
     */
    fun navigateToLogin() {
        UpAppServer.start(this)
        startAty(LoginAty::class.java)
        finish()
    }

    /**
     * A registered device goes on to the licence file check. Otherwise the device dialog appears:
     * confirm fetches a registration code, and cancel finishes this activity without calling
     * exitProcess.
     */
    fun checkLicense() {
        if (DeviceInfo.getInstance().isRegistered()) {
            checkFaceRegisterFile()
        } else {
            DialogHelper.showDeviceDialog(this, object : ConfirmCallback {
                override fun confirm() {
                    fetchRegisterCode()
                }

                override fun cancel() {
                    finish()
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logError("$requestCode $resultCode")
        // Only the licence screen's answer counts here; the overlay-permission settings also
        // return to this screen and must not close it.
        if (RegisterAty.REQUEST_CODE_REGISTER == resultCode) {
            prepareDatabase()
        } else if (requestCode == RegisterAty.REQUEST_CODE) {
            // A registration request that comes back with any other result code closes this
            // screen.
            finish()
        }
    }
}
