package com.pritator.face_dh.aty

import android.os.Looper
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.Executors

/** Runs the main looper until [done] holds (HTTP callbacks and screen updates arrive there), ten seconds at most. */
fun waitFor(done: () -> Boolean) {
    val deadline = System.currentTimeMillis() + 10_000
    while (!done() && System.currentTimeMillis() < deadline) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
    assertTrue(done())
}

/** Runs [block] on a worker thread: Room refuses the main thread. */
fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()
