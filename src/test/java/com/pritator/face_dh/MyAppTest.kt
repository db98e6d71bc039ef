/*
 * Checks that the test runtime's application is MyApp.instance. It also checks that HttpClient's
 * shared OkHttp client has 30 s connect and read timeouts, no retry on connection failure, and two
 * interceptors in a set order.
 */
package com.pritator.face_dh

import app.net.HttpClient
import app.net.LogInterceptor
import interceptor.AuthInterceptor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MyAppTest {
    @Test
    fun theAppStartsWithItsHttpClientConfigured() {
        assertSame(RuntimeEnvironment.getApplication(), MyApp.instance)
        val client = HttpClient.builder().okHttpClient
        assertEquals(30_000, client.connectTimeoutMillis)
        assertEquals(30_000, client.readTimeoutMillis)
        assertFalse(client.retryOnConnectionFailure)
        // Interceptors run in list order, so LogInterceptor sees each request after
        // AuthInterceptor has handled it.
        assertTrue(client.interceptors[0] is AuthInterceptor)
        assertTrue(client.interceptors[1] is LogInterceptor)
    }
}
