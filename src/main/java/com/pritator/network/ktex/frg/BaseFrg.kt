package com.pritator.network.ktex.frg

import android.view.View
import androidx.fragment.app.Fragment

/**
 * 以布局 id 创建界面的 Fragment，rootView 为其内容
 */
abstract class BaseFrg : Fragment() {
    /**
     * lateinit, so reading it before it is assigned throws.
     */
    lateinit var rootView: View

    abstract val layoutId: Int
}
