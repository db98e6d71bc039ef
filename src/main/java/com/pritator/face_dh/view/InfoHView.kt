/*
 * Text view that shows a detail row's value; setContent(null) leaves it blank, because TextView
 * treats null text as empty.
 */
package com.pritator.face_dh.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 详情页的一行内容（标签在布局里，本控件显示值）
 */
class InfoHView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    fun setContent(content: String?) {
        text = content
    }
}
