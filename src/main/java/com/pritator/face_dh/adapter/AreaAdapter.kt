/*
 * Binds each area item to a row by writing its areaName into tvContent; no other view in the row
 * is touched.
 */
package com.pritator.face_dh.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.DhAreaInfo
import com.pritator.network.ktex.apt.BaseNoPageApt
import res.IdRes

/**
 * 区域适配器
 * 用于展示大华门禁系统的区域列表
 */
class AreaAdapter protected constructor() :
    BaseNoPageApt<DhAreaInfo.InfoDTO.AreaInfoDTO>(0) {

    override fun convertItem(
        baseViewHolder: BaseViewHolder,
        t: DhAreaInfo.InfoDTO.AreaInfoDTO
    ) {
        // 显示区域名称
        baseViewHolder.getView<TextView>(IdRes.tvContent).text = t.areaName
    }
}
