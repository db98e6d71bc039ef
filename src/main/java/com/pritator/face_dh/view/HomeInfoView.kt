package com.pritator.face_dh.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * The value of a label/value row on the detail screens; the label stands beside it in the layout.
 */
class HomeInfoView(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {

    /**
     * null is shown as an empty string.
     */
    fun setContent(content: String?) {
        text = content ?: ""
    }

    /**
     * Takes a colour value, not a resource id; resolve R.color ids first.
     */
    fun setContentColor(color: Int) {
        setTextColor(color)
    }
}
