/*
 * Row binder for CauseBean items: after the base class binds the row, it fills tvInfo with the
 * cause name and creation time on two labeled lines.
 */
package com.pritator.face_dh.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.CauseBean
import com.pritator.network.ktex.apt.BasePageApt
import res.IdRes

/**
 * 事由适配器
 * 用于展示事由列表
 */
class CauseAdapter(layoutResId: Int) :
    BasePageApt<CauseBean>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: CauseBean) {
        super.convert(helper, item)
        // 显示事由名称和创建时间
        helper.getView<TextView>(IdRes.tvInfo).text = "事由名称:${item.causeName}\n创建时间:${item.createTime}"
    }
}
