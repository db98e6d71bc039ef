/*
 * Runs the login screen: it binds the form views, restores a remembered user and checks typed
 * credentials against the local Room user table. The "lastLogin" preference holds a user id or an
 * empty string. initView reads that preference and onLoginClick writes it. Database work runs on
 * IO coroutines, and each result is applied to the views on Main. A successful login saves the
 * login time, updates the remembered id and opens the next screen.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import app.crypto.ServerApiClient
import app.crypto.VisitorApi
import app.dialog.DialogHelper
import app.dialog.PrefsHelper
import app.log.DateFormatter
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.aty.setting.ICCAty
import com.pritator.face_dh.sqlite.RoomDataUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import res.IdRes
import res.LayoutRes
import kotlin.system.exitProcess

class LoginAty : BaseDhAty(LayoutRes.y) {
    private lateinit var atUser: EditText
    private lateinit var edPwd: EditText
    private lateinit var imShowPwd: CheckBox
    private lateinit var cbRemember: CheckBox
    private lateinit var btLogin: View

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        atUser = findViewById(IdRes.a)
        edPwd = findViewById(IdRes.W)
        imShowPwd = findViewById(IdRes.p0)
        cbRemember = findViewById(IdRes.I)
        btLogin = findViewById(IdRes.c)

        // 读取上次登录的用户 ID
        val lastUser = PrefsHelper.getInstance().getString("lastLogin")
        // The remember box starts checked only when a non-empty id was stored by an earlier login.
        cbRemember.isChecked = lastUser!!.isNotEmpty()

        // 密码明文/密文切换
        imShowPwd.setOnCheckedChangeListener { _, isChecked ->
            edPwd.transformationMethod =
                if (isChecked) HideReturnsTransformationMethod.getInstance()
                else PasswordTransformationMethod.getInstance()
        }

        btLogin.setOnClickListener { onLoginClick(it) }
        // Called after the listeners are set, so the form is already usable while the stored user
        // loads.
        loadLastUser(lastUser)
    }

    private fun loadLastUser(lastUser: String) {
        // The user is looked up by id on IO and then shown on Main. An empty id skips the query,
        // and errors are dropped by the empty handler.
        launchIoWithError({
            if (lastUser.isNotEmpty()) {
                val userInfo = RoomDataUtils.getInstance().getDeviceUserDao().findById(lastUser)
                userInfo?.let {
                    withContext(Dispatchers.Main) {
                        atUser.setText(it.userName)
                        edPwd.setText(it.userPwd)
                    }
                }
            }
        }, { })
        // This check runs right away rather than after the lookup. When no object code is set, the
        // dialog offers to open ICCAty.
        if (ServerApiClient.instance.getObjectCode().isNullOrEmpty()) {
            launchMain {
                DialogHelper.showResultDialog(this@LoginAty,
                    "请先填写设备编码才能正常使用！是否前往填写？",
                    { startAty(ICCAty::class.java) },
                    {},)
            }
        }
    }

    private fun onLoginClick(view: View) {
        val username = atUser.text.toString()
        val password = edPwd.text.toString()
        if (username.isEmpty() || password.isEmpty()) {
            showErrorMessage("请输入用户名或密码")
            return
        }

        // Disabled to block repeated taps. It is enabled again on a wrong password or in the error
        // handler, while a successful login finishes the screen instead.
        btLogin.isEnabled = false
        launchIoWithError({
            showLoading("正在登录...")
            delay(500)
            val userInfo = RoomDataUtils.getInstance().getDeviceUserDao().findByUserName(username)
            withContext(Dispatchers.Main) {
                hideLoading()
                // userInfo is null when no row has this name, and the password is compared as a
                // plain string.
                if (userInfo == null || userInfo.userPwd != password) {
                    btLogin.isEnabled = true
                    showErrorMessage("用户名或密码错误")
                    return@withContext
                }
                // 登录成功
                withContext(Dispatchers.IO){
                    userInfo.lastLoginTime = DateFormatter.getInstance().getCurrentDateTime()
                    RoomDataUtils.getInstance().getDeviceUserDao().update(userInfo)
                }
                // Saving "" clears the remembered user, so the next initView leaves the box
                // unchecked and skips the lookup.
                PrefsHelper.getInstance().putString("lastLogin", if (cbRemember.isChecked) userInfo.id.toString() else "")
                // 进入下一界面
                startAty(if (VisitorApi.getInstance().boxId.isEmpty() && VisitorApi.getInstance().assessToken.isEmpty()){
                    PassWordLoginAty::class.java
                }else{
                    HomeAty::class.java
                })
                finish()
            }
        }, {
            btLogin.isEnabled = true
        })
    }

    // 返回键直接退出应用
    override fun onBackPressed() {
        super.onBackPressed()
        // Ends the whole process after the default back handling.
        exitProcess(0)
    }
}
