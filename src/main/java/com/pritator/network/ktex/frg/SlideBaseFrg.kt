/*
 * Wraps the fragment's inflated layout in a SlidingLayout so the page can be dragged sideways.
 */
package com.pritator.network.ktex.frg

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import slide.SlideContent

abstract class SlideBaseFrg : BaseFrg(), SlideContent {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val slidingLayout = SlidingLayout(context)
        // Passing the wrapper without attaching yields layout params for copying onto the wrapper.
        rootView = inflater.inflate(layoutId, slidingLayout, false)
        slidingLayout.layoutParams = rootView.layoutParams
        slidingLayout.isClickable = true
        slidingLayout.addView(rootView)
        return slidingLayout
    }
}
