/*
 * Binds each DhPersonInfo person to a row by putting the person's name into tvContent, using the
 * layout supplied by the caller.
 */
package com.pritator.face_dh.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.DhPersonInfo
import com.pritator.network.ktex.apt.BaseNoPageApt
import res.IdRes

/**
 * 人员列表适配器
 * 用于展示人员名称列表
 */
class InterViewAdapter(layoutResId: Int) :
    BaseNoPageApt<DhPersonInfo.InfoDTO.PersonDTO>(layoutResId) {

    override fun convertItem(baseViewHolder: BaseViewHolder, t: DhPersonInfo.InfoDTO.PersonDTO) {
        // 显示人员名称
        baseViewHolder.getView<TextView>(IdRes.tvContent).text = t.name
    }
}
