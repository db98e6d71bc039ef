/*
 * Checks that the app's own string resources and package name load under the test runtime, using
 * the app name string.
 */
package com.pritator.face_dh

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ResourcesTest {
    @Test
    fun theAppsOwnResourcesLoad() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("人脸识别", app.getString(R.string.app_name))
        assertEquals("com.pritator.face_dh", app.packageName)
    }
}
