/*
 * Edits print settings: two height values and a print on/off switch. The heights are displayed
 * from VisitorApi but written to PrefsHelper under the keys infoHeight and infoBackHeight. The
 * switch reads and writes the openPrint key directly.
 */
package com.pritator.face_dh.aty.setting

import android.os.Bundle
import android.text.Editable
import android.widget.CheckBox
import android.widget.EditText
import com.pritator.face_dh.aty.base.BaseDhAty
import app.crypto.VisitorApi
import app.dialog.PrefsHelper
import res.IdRes
import res.LayoutRes
import watcher.SimpleTextWatcher
import watcher.addTextWatcher

class PrintSettingAty : BaseDhAty(LayoutRes.aty_print_setting) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("打印设置")

        findViewById<EditText>(IdRes.ed_info_height).apply {
            setText(VisitorApi.instance.infoHeight.toString())
            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    // A value is written only when it is non-empty and above zero. Typing 0 or
                    // clearing the field leaves the previously stored height in place; for
                    // example, changing 120 to 0 keeps 120.
                    if (text.isNotEmpty()) {
                        if (text.toInt() > 0) {
                            PrefsHelper.getInstance().putInt("infoHeight", text.toInt())
                        }
                    }
                }
            })
        }

        findViewById<EditText>(IdRes.ed_info_back_height).apply {
            setText(VisitorApi.instance.infoBackHeight.toString())
            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    val text = s.toString()
                    if (text.isNotEmpty()) {
                        // Uses the same positive-only rule as the first height field.
                        if (text.toInt() > 0) {
                            PrefsHelper.getInstance().putInt("infoBackHeight", text.toInt())
                        }
                    }
                }
            })
        }

        // The checkbox is set before its listener is attached, so showing the saved state does not
        // write it again.
        findViewById<CheckBox>(IdRes.cb_open_print).apply {
            isChecked = PrefsHelper.getInstance().getBoolean("openPrint")
        }.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefsHelper.getInstance().putBoolean("openPrint", isChecked)
        }
    }

}
