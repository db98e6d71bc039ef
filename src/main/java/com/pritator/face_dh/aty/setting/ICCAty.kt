/*
 * Edits the ICC connection settings (host, client id, object code and client secret) and a
 * record-upload switch. Each field is filled from its stored value and then given a watcher that
 * writes every edit straight back. There is no save button, so partial input is stored as it is
 * typed. The client secret can also be filled from a QR scan screen, and another button opens the
 * time screen.
 */
package com.pritator.face_dh.aty.setting

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import com.pritator.face_dh.aty.QrCodeScanAty
import com.pritator.face_dh.aty.TimeAty
import com.pritator.face_dh.aty.base.BaseDhAty
import app.crypto.ServerApiClient
import app.crypto.VisitorApi
import res.IdRes
import res.LayoutRes
import watcher.SimpleTextWatcher
import watcher.addTextWatcher

class ICCAty : BaseDhAty(LayoutRes.aty_icc) {

    /**
     * Kept as a field because onActivityResult writes the scanned secret into it after initView
     * has run.
     */
    lateinit var edICCClientSecret: EditText

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("ICC设置")

        // setText runs before the watcher is added, so loading the stored value does not write it
        // back.
        findViewById<EditText>(IdRes.ed_icc_host).apply {
            setText(VisitorApi.instance.iccHost)
            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    VisitorApi.instance.iccHost = s.toString()
                }
            })
        }
        findViewById<EditText>(IdRes.ed_icc_client_id).apply {
            setText(VisitorApi.instance.iccClientId)
            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    VisitorApi.instance.iccClientId = s.toString()
                }
            })
        }
        // Unlike the other fields, the object code is read and written through ServerApiClient
        // instead of VisitorApi.
        findViewById<EditText>(IdRes.ed_object_code).apply {
            setText(ServerApiClient.instance.getObjectCode())
            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    ServerApiClient.instance.setObjectCode(s.toString())
                }
            })
        }
        edICCClientSecret = findViewById<EditText>(IdRes.ed_icc_client_secret).apply {
            setText(VisitorApi.instance.iccClientSecret)
            addTextWatcher(this, object : SimpleTextWatcher {
                override fun afterTextChanged(s: Editable) {
                    VisitorApi.instance.iccClientSecret = s.toString()
                }
            })
        }
        findViewById<View>(IdRes.btn_scan).setOnClickListener {
            // Opens the scanner with request code 10080; its result comes back through
            // onActivityResult.
            startActivityForResult(Intent(this, QrCodeScanAty::class.java), 10080)
        }

        findViewById<View>(IdRes.btn_time).setOnClickListener {
            startAty(TimeAty::class.java)
        }

        findViewById<CheckBox>(IdRes.cb_record_upload).apply {
            // The checkbox is set before its listener is attached, so restoring the saved state
            // causes no write.
            isChecked = ServerApiClient.instance.isOpenRecordUpload
        }.setOnCheckedChangeListener { _, isChecked ->
            ServerApiClient.instance.isOpenRecordUpload = isChecked
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == 10080) {
            // A null intent or a missing "data" extra leaves the secret field unchanged.
            data?.getStringExtra("data")?.let {
                edICCClientSecret.setText(it)
            }
        }
    }
}
