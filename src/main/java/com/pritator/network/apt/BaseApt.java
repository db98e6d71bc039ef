/*
 * Base list adapter that shows or hides each row's checkbox according to a selection-mode flag,
 * then hands the row to the subclass's convertItem.
 */
package com.pritator.network.apt;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import networkres.IdRes;

public abstract class BaseApt<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    // checked state per layout position, used only in selection mode
    private SparseBooleanArray checkedPositions = new SparseBooleanArray();
    private boolean selectionMode;

    protected BaseApt() {
        super(0, null);
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        // getViewOrNull lets layouts without the checkbox id skip the selection handling.
        CheckBox checkBox = holder.getViewOrNull(IdRes.checkBoxId);
        if (checkBox != null) {
            if (selectionMode) {
                checkBox.setVisibility(View.VISIBLE);
                // Rows are recycled, so the checked state is set on both branches from the
                // per-position map; a position with no entry counts as unchecked.
                if (checkedPositions.get(holder.getLayoutPosition(), false)) {
                    checkBox.setChecked(true);
                } else {
                    checkBox.setChecked(false);
                }
            } else {
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(false);
                // Leaving selection mode drops every stored checked position.
                checkedPositions.clear();
            }
        }
        convertItem(holder, item);
    }

    protected abstract void convertItem(BaseViewHolder helper, T item);
}
