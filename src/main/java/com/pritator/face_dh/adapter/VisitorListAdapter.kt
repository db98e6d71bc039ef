/*
 * Binds visitor entries to rows with visitor, host and appointment details, plus a status label
 * whose color is chosen by the status code.
 */
package com.pritator.face_dh.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.DhFindVisitor
import com.pritator.network.ktex.apt.BaseNoPageApt
import res.ColorRes
import res.IdRes

/**
 * 访客列表适配器
 * 用于展示访客列表，包含访客信息和状态显示
 */
class VisitorListAdapter protected constructor() :
    BaseNoPageApt<DhFindVisitor.InfoDTO.VisitorListDTO>(0) {

    override fun convertItem(
        baseViewHolder: BaseViewHolder,
        t: DhFindVisitor.InfoDTO.VisitorListDTO
    ) {
        // 显示访客基本信息
        baseViewHolder.getView<TextView>(IdRes.tvVisitorInfo).text =
            "访客姓名:${t.vName}\n被访人姓名:${t.isvName ?: ""}\n被访人部门:${t.isvDeptname ?: ""}\n预约来访时间:${t.vTime}"

        // 根据状态显示不同颜色和文本
        baseViewHolder.getView<TextView>(IdRes.tvStatus).apply {
            // Reset to the default color on every bind, because a recycled row could still carry
            // the booked or visiting color from an earlier item.
            setTextColor(ContextCompat.getColor(this@VisitorListAdapter.context, ColorRes.colorDefault))
            text = when (t.status) {
                0 -> "待审核"
                1 -> {
                    setTextColor(ContextCompat.getColor(this@VisitorListAdapter.context, ColorRes.colorBooked))
                    "预约"
                }
                2 -> {
                    setTextColor(ContextCompat.getColor(this@VisitorListAdapter.context, ColorRes.colorVisiting))
                    "在访"
                }
                // Only statuses 1 and 2 change the color; 0 and 3 keep the default, and any other
                // code, such as 4 or -1, reads 取消预约.
                3 -> "离访"
                else -> "取消预约"
            }
        }
    }
}
