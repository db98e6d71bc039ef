/*
 * Base list adapter that, for each bound row, first sets up an optional checkbox from a private
 * selection flag and then passes the row to the subclass's convertItem. In select mode, the
 * checked state is looked up by layout position in a sparse array.
 */
package com.pritator.network.ktex.apt

import android.util.SparseBooleanArray
import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.IdRes

abstract class BaseApt<T> protected constructor() : BaseQuickAdapter<T, BaseViewHolder>(0, null) {

    private var selectMode = false
    private var selectedPositions = SparseBooleanArray()

    override fun convert(helper: BaseViewHolder, item: T) {
        val checkBox = helper.getViewOrNull<CheckBox>(IdRes.checkBox)
        checkBox?.let {
            if (selectMode) {
                // 显示复选框
                it.visibility = View.VISIBLE
                // 设置复选框选中状态
                it.isChecked = selectedPositions.get(helper.layoutPosition, false)
            } else {
                // 隐藏复选框
                it.visibility = View.GONE
                it.isChecked = false
                // Binding any row outside select mode drops every stored selection, not just this
                // row's, so the sparse array starts empty the next time.
                selectedPositions.clear()
            }
        }

        convertItem(helper, item)
    }

    protected abstract fun convertItem(helper: BaseViewHolder, item: T)
}
