/*
 * Lists recognition records on top of BasePageAty, passing it the record adapter and layout. Each
 * overridden data hook forwards to the verify-record DAO of the shared RoomDataUtils instance, and
 * a tapped row opens RecordInfoAty carrying that record's id.
 */
package com.pritator.face_dh.aty.record

import android.content.Intent
import android.os.Bundle
import com.pritator.face_dh.R
import com.pritator.face_dh.adapter.FaceRecordAdapter
import com.pritator.face_dh.aty.base.BasePageAty
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.sqlite.RoomDataUtils

//识别记录
class FaceRecordAty : BasePageAty<VerifyRecord>(FaceRecordAdapter(R.layout.item_face_record), R.layout.aty_face_record) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("识别记录")
    }

    override fun onItemClick(data: Any) {
        val intent = Intent(this, RecordInfoAty::class.java)
        // The cast throws ClassCastException if an item other than a VerifyRecord ever reaches
        // this handler.
        intent.putExtra("id", (data as VerifyRecord).id)
        startActivity(intent)
    }

    /**
     * offset and limit go to the DAO unchanged.
     */
    override fun queryPage(offset: Int, limit: Int): List<VerifyRecord> =
        RoomDataUtils.getInstance().getVerifyRecordDao().findRecordPage(offset, limit)

    override fun queryCount(): Int = RoomDataUtils.getInstance().getVerifyRecordDao().countAll()

    override fun deleteAllData(): Int = RoomDataUtils.getInstance().getVerifyRecordDao().deleteAll()

    override fun searchData(keyword: String): List<VerifyRecord> =
        RoomDataUtils.getInstance().getVerifyRecordDao().searchByKeyword(keyword)

    override fun deleteItem(item: VerifyRecord) {
        RoomDataUtils.getInstance().getVerifyRecordDao().deleteRecord(item)
    }
}
