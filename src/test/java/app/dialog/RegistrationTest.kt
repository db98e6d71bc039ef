/*
 * Points VisitorApi's registration host at a RegistrationServerStub on a free local port, then
 * checks that DeviceInfo reports the device as not registered.
 */
package app.dialog

import app.crypto.VisitorApi
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.RegistrationServerStub

@RunWith(RobolectricTestRunner::class)
class RegistrationTest {
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun theRegistrationServerRefusesThisDevice() {
        val server = RegistrationServerStub(0, temp.root, null)
        try {
            AppStorage.getInstance().createAllDirectories()
            VisitorApi.instance.registerHost = "http://127.0.0.1:${server.port()}"
            assertFalse(DeviceInfo.getInstance().isRegistered())
        } finally {
            server.stop()
        }
    }
}
