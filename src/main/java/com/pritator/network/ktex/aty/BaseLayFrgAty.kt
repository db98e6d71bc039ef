/*
 * Back presses are offered to the fragments first. Scanning SlideContent fragments in order, a
 * press is consumed when one is slide-enabled and visible to the user, or else when the back stack
 * is not empty, in which case one entry is popped. If no SlideContent fragment exists, or none of
 * these conditions hold, the activity handles back as usual.
 */
package com.pritator.network.ktex.aty

import app.log.Logger
import slide.SlideContent

abstract class BaseLayFrgAty protected constructor() : BaseLayAty(0) {
    override fun onBackPressed() {
        if (!popFragmentIfPossible()) {
            super.onBackPressed()
        }
    }

    private fun popFragmentIfPossible(): Boolean {
        val fragmentList = supportFragmentManager.fragments
        Logger.logError("当前有${fragmentList.size}个fragment")
        fragmentList.forEach {
            if (it is SlideContent) {
                if (it.isSlideEnabled() && it.isVisible && it.userVisibleHint) {
                    return true
                } else {
                    val size = supportFragmentManager.backStackEntryCount
                    Logger.logError("回退栈还剩下:${size}个fragment")
                    if (size > 0) {
                        supportFragmentManager.popBackStack()
                        return true
                    }
                }
            }
        }
        return false
    }
}
