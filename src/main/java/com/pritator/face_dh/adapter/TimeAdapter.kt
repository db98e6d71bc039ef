/*
 * Binds SyncTime rows, formatting startTime through PersonSync with a date-and-time pattern for
 * type 0 and an hour-minute pattern for every other type.
 */
package com.pritator.face_dh.adapter

import android.widget.TextView
import app.crypto.PersonSync
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.SyncTime
import com.pritator.network.ktex.apt.BasePageApt
import res.IdRes

/**
 * 时间适配器
 * 用于展示时间列表
 */
class TimeAdapter(layoutResId: Int) :
    BasePageApt<SyncTime>(layoutResId) {

    /**
     * A null startTime is treated the same as an empty one, so both show 错误时间 instead of being
     * formatted.
     */
    override fun convert(helper: BaseViewHolder, item: SyncTime) {
        super.convert(helper, item)
        // 根据时间类型格式化显示时间，开始时间为空时显示“错误时间”
        helper.getView<TextView>(IdRes.tvInfo).text = "时间:${
            when (item.type) {
                0 -> item.startTime.orEmpty().let { if (it.isNotEmpty()) PersonSync.getInstance().formatTimestamp(it, "yyyy-MM-dd HH:mm") else "错误时间" }
                else -> item.startTime.orEmpty().let { if (it.isNotEmpty()) PersonSync.getInstance().formatTimestamp(it, "HH:mm") else "错误时间" }
            }
        }\n创建时间:${item.createTime}"
    }
}
