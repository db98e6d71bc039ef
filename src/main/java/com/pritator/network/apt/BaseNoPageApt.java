/*
 * Base list adapter that forwards each row straight to the subclass's convertItem, passing layout
 * id 0 and no initial data to BaseQuickAdapter.
 */
package com.pritator.network.apt;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * 这个基类是不带分页的
 */
public abstract class BaseNoPageApt<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    protected BaseNoPageApt() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, T item) {
        convertItem(helper, item);
    }

    protected abstract void convertItem(BaseViewHolder helper, T item);
}
