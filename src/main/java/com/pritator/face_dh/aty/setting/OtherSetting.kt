/*
 * Edits miscellaneous recognition and capture settings stored in PrefsHelper under fixed string
 * keys. Each checkbox is set from its boolean key and writes the new state back on every toggle.
 * Each number field shows its integer key and writes back on every edit. Values change in
 * PrefsHelper as soon as they are edited, with no separate save step.
 */
package com.pritator.face_dh.aty.setting

import android.os.Bundle
import android.text.Editable
import android.widget.CheckBox
import android.widget.EditText
import com.pritator.face_dh.aty.base.BaseDhAty
import app.dialog.PrefsHelper
import res.IdRes
import res.LayoutRes
import watcher.SimpleTextWatcher
import watcher.addTextWatcher

class OtherSetting : BaseDhAty(LayoutRes.aty_other_setting) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("其他设置")

        // The state is set inside apply before the listener is attached, so restoring the saved
        // value does not trigger a write.
        findViewById<CheckBox>(IdRes.cb_card_compare).apply {
            isChecked = PrefsHelper.getInstance().getBoolean("openCardCompare")
        }.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefsHelper.getInstance().putBoolean("openCardCompare", isChecked)
        }

        findViewById<CheckBox>(IdRes.cb_auto_take).apply {
            isChecked = PrefsHelper.getInstance().getBoolean("openAutoTake")
        }.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefsHelper.getInstance().putBoolean("openAutoTake", isChecked)
        }

        findViewById<EditText>(IdRes.ed_card_compare_score).apply {
            // The stored integer is shown as text, so an unset key appears as whatever default
            // getInt returns.
            setText(PrefsHelper.getInstance().getInt("cardCompareScore").toString())

            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    // An empty field is skipped. Clearing the box to retype a value therefore
                    // keeps the previously stored score and writes nothing.
                    if (s.isNotEmpty()) {
                        PrefsHelper.getInstance().putInt("cardCompareScore", s.toString().toInt())
                    }
                }
            })
        }

        findViewById<EditText>(IdRes.ed_record_thr).apply {
            setText(PrefsHelper.getInstance().getInt("recordThr").toString())

            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        PrefsHelper.getInstance().putInt("recordThr", s.toString().toInt())
                    }
                }
            })
        }

        // The identify score follows the same pattern: the text is parsed with toInt and stored
        // only when it is not empty.
        findViewById<EditText>(IdRes.ed_identify_scores).apply {
            setText(PrefsHelper.getInstance().getInt("identifyScores").toString())

            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        PrefsHelper.getInstance().putInt("identifyScores", s.toString().toInt())
                    }
                }
            })
        }

        // The add-out time follows the same rule. The number is stored as typed, with no unit
        // conversion or range check here.
        findViewById<EditText>(IdRes.ed_add_out_time).apply {
            setText(PrefsHelper.getInstance().getInt("addOutTime").toString())

            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    if (s.isNotEmpty()) {
                        PrefsHelper.getInstance().putInt("addOutTime", s.toString().toInt())
                    }
                }
            })
        }

        // The closeLive flag is only stored here; this screen does not act on it.
        findViewById<CheckBox>(IdRes.cb_close_live).apply {
            isChecked = PrefsHelper.getInstance().getBoolean("closeLive")
        }.setOnCheckedChangeListener { buttonView, isChecked ->
            PrefsHelper.getInstance().putBoolean("closeLive", isChecked)
        }
    }
}
