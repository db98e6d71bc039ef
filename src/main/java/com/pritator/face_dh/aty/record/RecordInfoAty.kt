/*
 * Shows one stored verification record in detail. initView reads an integer "id" extra, loadRecord
 * queries the Room DAO on a background coroutine, and showRecord fills the labelled info views and
 * the face image on the main thread. A missing id, or an id with no matching record, shows a toast
 * and closes the screen instead of rendering.
 */
package com.pritator.face_dh.aty.record

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import app.crypto.maskIdCard
import com.pritator.face_dh.MyApp
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.sqlite.RoomDataUtils
import com.pritator.face_dh.view.HomeInfoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import res.R
import org.apache.commons.lang3.StringUtils.isNotEmpty

@SuppressLint("SetTextI18n")
class RecordInfoAty : BaseDhAty(R.layout.activity_record_info) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("验证记录详情")
        // -1 is the default when the extra is absent, so it marks "no id passed"; a record whose
        // real id is -1 would be rejected too.
        val id = intent.getIntExtra("id", -1)
        if (id == -1) {
            showToast("数据错误！")
            finish()
            return
        }
        loadRecord(id)
    }

    fun loadRecord(id: Int) {
        launchIo {
            val record = RoomDataUtils.getInstance().getVerifyRecordDao().findRecordById(id)
            if (record != null) {
                // The lookup runs inside launchIo, so view updates switch to Dispatchers.Main
                // before touching any widget.
                withContext(Dispatchers.Main) {
                    showRecord(record)
                }
            } else {
                showToast("未查询到记录")
                finish()
            }
        }
    }

    fun showRecord(verifyRecord: VerifyRecord) {
        findViewById<HomeInfoView>(R.id.info_name)
            .apply {
                setContent(verifyRecord.getName())
                // Person type 2 gets the highlight text colour on the name; other types keep the
                // view's default colour.
                if (verifyRecord.getPersonType() == 2) {
                    setContentColor(MyApp.getInstance().getResourceColor(R.color.text_highlight))
                }
            }
        findViewById<HomeInfoView>(R.id.info_sex)
            .setContent(verifyRecord.getSex())
        findViewById<HomeInfoView>(R.id.info_person_id)
            .setContent(verifyRecord.getPersonId())
        // Only non-empty ID card numbers are masked; others are shown as they are
        var idCardNum = verifyRecord.getIdCardNum()
        if (isNotEmpty(idCardNum)) {
            // The !! is covered by the isNotEmpty check just above, which is false for null.
            idCardNum = maskIdCard(idCardNum!!)
        }
        findViewById<HomeInfoView>(R.id.info_id_card)
            .setContent(idCardNum)
        findViewById<HomeInfoView>(R.id.info_face_result)
            .setContent(if (verifyRecord.getFaceResult() == 0) "成功" else "失败")
        findViewById<HomeInfoView>(R.id.info_face_score)
            .setContent(verifyRecord.getFaceScore().toString())

        findViewById<HomeInfoView>(R.id.info_upload)
            .setContent(if (verifyRecord.getUploadPlatform() == 1) "已上传" else "未上传")
        findViewById<HomeInfoView>(R.id.info_create_time)
            .setContent(verifyRecord.getCreateTime())

        findViewById<ImageView>(R.id.iv_face)
            .apply {
                // The placeholder stays visible until Glide finishes loading the camera capture
                // path.
                Glide.with(this).load(verifyRecord.getFaceCameraPath()).placeholder(R.drawable.img_placeholder)
                    .into(this)
            }
    }
}
