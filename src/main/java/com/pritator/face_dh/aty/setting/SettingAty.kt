/*
 * Settings menu: initView pairs each button id with a target screen class and gives that button a
 * click listener that starts the screen through startAty.
 */
package com.pritator.face_dh.aty.setting

import android.os.Bundle
import android.view.View
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.CauseAty
import com.pritator.face_dh.aty.RegisterIccAty
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.logfloat.LogAty

/**
 * 系统设置：进入各个设置界面
 */
class SettingAty : BaseDhAty(R.layout.aty_setting) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("系统设置")
        // Each id must exist in aty_setting, since findViewById returns null for a missing view
        // and setOnClickListener then throws; a repeated id key would keep only its last pair.
        mapOf(
            R.id.btn_setting_icc to ICCAty::class.java,
            R.id.btn_setting_other to OtherSetting::class.java,
            R.id.btn_setting_print to PrintSettingAty::class.java,
            R.id.btn_setting_cause to CauseAty::class.java,
            R.id.btn_setting_register_icc to RegisterIccAty::class.java,
            R.id.btn_setting_log to LogAty::class.java,
            R.id.btn_setting_about to AboutAty::class.java,
        ).forEach { (id, aty) ->
            findViewById<View>(id).setOnClickListener { startAty(aty) }
        }
    }
}
