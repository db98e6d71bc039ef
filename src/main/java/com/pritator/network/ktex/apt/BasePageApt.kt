/*
 * Adapter base with a selection mode. setSelectMode flips the flag and rebinds all rows, convert
 * shows or hides the page checkbox from checkedMap, and callers record and read choices with
 * setItemChecked and getCheckedPositions.
 */
package com.pritator.network.ktex.apt

import android.view.View
import android.widget.CheckBox
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import res.IdRes

abstract class BasePageApt<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId) {

    private var selectMode = false
    private val checkedMap = HashMap<Int, Boolean>()

    fun setItemChecked(position: Int, checked: Boolean) {
        checkedMap[position] = checked
    }

    fun exitSelectMode() {
        if (selectMode)
        setSelectMode(false)
    }

    /**
     * Collects keys whose value is true, in HashMap iteration order, so the list is not guaranteed
     * to be sorted; for example, {2=true, 5=false} yields [2].
     */
    fun getCheckedPositions(): MutableList<Int> {
        val positions = mutableListOf<Int>()
        checkedMap.forEach {
            if (it.value) {
                positions.add(it.key)
            }
        }
        return positions
    }

    fun isSelectMode(): Boolean {
        return selectMode
    }

    fun setSelectMode(b: Boolean) {
        selectMode = b
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: T) {
        val checkbox = helper.getViewOrNull<CheckBox>(IdRes.pageCheckBox)
        if (selectMode) {
            checkbox?.visibility = View.VISIBLE
            checkbox?.isChecked = checkedMap[helper.layoutPosition] == true
        } else {
            checkbox?.visibility = View.GONE
            checkbox?.isChecked = false
            // Any row bound outside select mode empties the whole map, so the rebind after
            // setSelectMode(false) discards all choices.
            checkedMap.clear()
        }
    }
}
