package com.pritator.face_dh.aty.base

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** The screens do their work on Dispatchers.IO and show it on the main looper: tests wait for both. */
object ScreenWait {
    /**
     * Idles the main looper before each check, so work posted back from IO runs; gives up after 15
     * s.
     */
    fun until(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Room refuses the main thread. */
    fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
}
