/*
 * Login screen that checks the client id, client secret and device code are set before trying a
 * login, and otherwise offers to open the settings screen. It then requires a username and
 * password and runs the login off the main thread. Success opens the home screen and closes this
 * one. Failure shows the returned message and code. Long-pressing the settings entry also opens
 * settings.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.view.View
import android.widget.EditText
import app.crypto.ServerApiClient
import app.crypto.VisitorApi
import app.dialog.DialogHelper
import org.apache.commons.lang3.StringUtils
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.aty.setting.ICCAty
import res.IdRes
import res.LayoutRes
import kotlin.system.exitProcess

class PassWordLoginAty : BaseDhAty(LayoutRes.activity_password_login) {


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        val et_username = findViewById<EditText>(IdRes.et_username);
        val et_userpassword = findViewById<EditText>(IdRes.et_password);
        val et_validCode = findViewById<EditText>(IdRes.et_valid_code);
        findViewById<View>(IdRes.settings_entry).setOnLongClickListener {
            startAty(ICCAty::class.java)
            true
        }
        findViewById<View>(IdRes.btn_submit).setOnClickListener {
            val username: String = et_username.text.toString()
            val userpassword: String = et_userpassword.text.toString()
            // The verification code is sent as typed and may be empty; only username and password
            // are checked below.
            var validCode: String = et_validCode.text.toString()

            // The configuration check comes before input validation, so missing settings are
            // reported even when the form is filled in.
            if (VisitorApi.instance.iccClientId.isEmpty() ||
                VisitorApi.instance.iccClientSecret.isEmpty() ||
                ServerApiClient.instance.getObjectCode().isEmpty()
            ) {
                // The dialog's success callback opens the settings screen; failed does nothing.
                launchMain {
                    DialogHelper.factory.showResultDialog(
                        context = this@PassWordLoginAty,
                        msg = "请先填写client_id、client_secret、设备编码，才能正常使用！是否前往填写？",
                        success = {
                            startAty(ICCAty::class.java)
                        },
                        failed = {}
                    )
                }
                return@setOnClickListener
            }

            if (StringUtils.isAnyEmpty(username, userpassword)) {
                this.showErrorMessage("请输入用户名和密码！");
            } else {
                showLoading("正在登录...")
                // The second lambda runs if the call throws, so loading is hidden on that path
                // too.
                this.launchIoWithError({
                    val result =
                        ServerApiClient.instance.loginWithCode(
                            username,
                            userpassword,
                            validCode
                        );
                    hideLoading()
                    if (result.isSuccess) {
                        startAty(HomeAty::class.java);
                        this@PassWordLoginAty.finish();
                    } else {
                        this@PassWordLoginAty.showErrorMessage("登录失败:" + result.msg + " " + result.code)
                    }


                }, { hideLoading() })
            }

        }
    }

    // 按返回键退出应用
    override fun onBackPressed() {
        super.onBackPressed();
        // exitProcess(0) ends the whole process after the default back handling.
        exitProcess(0);
    }
}
