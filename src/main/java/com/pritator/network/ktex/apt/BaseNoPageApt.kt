/*
 * Thin adapter base that gives the layout id to the base adapter and forwards every bind straight
 * to the subclass's convertItem, with no checkbox handling.
 */
package com.pritator.network.ktex.apt

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseNoPageApt<T>(layoutResId: Int) : BaseQuickAdapter<T, BaseViewHolder>(layoutResId)  {
    override fun convert(helper: BaseViewHolder, item: T) {
        convertItem(helper, item)
    }

    protected abstract fun convertItem(helper: BaseViewHolder, item: T)
}
