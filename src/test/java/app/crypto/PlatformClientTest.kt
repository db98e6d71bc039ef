/*
 * Exercises ServerApiClient and VisitorApi against an IccPlatformStub on a local port, started
 * fresh from the shared data folder before each test and stopped after it. Login stores the token
 * and the encrypted password that later requests and the automatic re-login reuse, so every test
 * but the login test logs in first. Photos, uploaded records and search results are checked
 * against what the platform serves or keeps.
 */
package app.crypto

import android.os.Looper
import app.dialog.AppStorage
import app.net.HttpClient
import com.pritator.face_dh.bean.DhPersonInfo
import com.pritator.face_dh.bean.VerifyRecord
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.IccPlatformStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
class PlatformClientTest {
    private val data = File("stubs/data")
    private lateinit var platform: IccPlatformStub
    private val api get() = ServerApiClient.instance

    @Before
    fun start() {
        platform = IccPlatformStub(0, data)
        api.iccHost = "http://127.0.0.1:${platform.port()}"
        api.iccClientId = "face_dh"
        api.iccClientSecret = "face_dh_secret"
        // The object code comes back as the "object" field of each uploaded record.
        api.setObjectCode("DEV001")
        AppStorage.getInstance().createAllDirectories()
    }

    @After
    fun stop() = platform.stop()

    private fun login() = assertTrue(api.loginWithCode("admin", "admin123", "").isSuccess)

    @Test
    fun loginStoresTheTokenAndAWrongPasswordIsRefused() {
        val refused = api.loginWithCode("admin", "wrong", "")
        assertFalse(refused.isSuccess)
        // A refused login leaves the token as an empty string, not null.
        assertEquals("", api.assessToken)
        val result = api.loginWithCode("admin", "admin123", "")
        assertTrue(result.isSuccess)
        assertEquals(result.accessToken, api.assessToken)
        // The password is kept encrypted under api.key; decrypting it must give back the plain
        // text the login used.
        assertEquals("admin123", AesCrypto.decrypt(api.password, api.key))
    }

    @Test
    fun personPageIsFetchedAndItsPhotoDownloaded() {
        login()
        val page = api.fetchPersonPage(1, 1)
        assertTrue(page.success)
        // One person per page and two pages, so the platform holds two persons.
        assertEquals(2, page.data.totalPage)
        val person = page.data.pageData.single()
        assertEquals("Zhang San", person.name)
        assertEquals(1, person.sex)
        val face = person.personBiosignatures.single()
        assertEquals(3, face.type)
        val bytes = HttpClient.create().download(buildOssUrl(face.path)).execute().body()!!.bytes()
        // The download must match the served file's byte count, so buildOssUrl resolves the
        // relative path against this platform.
        assertEquals(File(data, face.path).length(), bytes.size.toLong())
    }

    @Test
    fun recognitionRecordIsUploadedAndKept() {
        login()
        val record = VerifyRecord().apply {
            faceCameraPath = File(data, "persons/1001.jpg").path
            faceResult = 0
            sex = "男"
            name = "Zhang San"
            idCardNum = "110101199003077777"
        }
        assertTrue(api.uploadVerifyRecord(record))
        val kept = platform.records.single()
        assertEquals("DEV001", kept["object"].asString)
        // A faceResult of 0 is sent as a true compareResult.
        assertTrue(kept["compareResult"].asBoolean)
        assertEquals("Zhang San", kept.getAsJsonObject("idInfo")["citizen"].asString)
        // The image at faceCameraPath is read and sent as non-empty base64.
        assertTrue(kept["faceDetectImageBase64"].asString.isNotEmpty())
    }

    @Test
    fun staleTokenLogsInAgainOnceAndRetries() {
        login()
        api.assessToken = "stale"
        // The platform rejects the stale token, and the client logs in again with the stored
        // credentials and retries, so the request succeeds with a new token.
        assertTrue(api.fetchPersonPage(1, 10).success)
        assertNotEquals("stale", api.assessToken)
        // With stored credentials the platform refuses, the one retry answers 401 and stops.
        api.password = AesCrypto.encrypt("wrong", api.key)
        api.assessToken = "stale"
        assertEquals("401", api.fetchPersonPage(1, 10).code)
    }

    @Test
    fun visitorCentreSessionLoginAndPersonSearch() {
        login()
        val visitor = VisitorApi.instance
        assertTrue(visitor.login("SN-1", true).isSuccess)
        // The box name comes from the platform's answer to the session login.
        assertEquals("Gate 1", visitor.boxName)
        var found: List<DhPersonInfo.InfoDTO.PersonDTO?>? = null
        visitor.queryPerson("Li", object : BoxClient.ResultCallback {
            override fun onSuccess(data: List<DhPersonInfo.InfoDTO.PersonDTO?>) {
                found = data
            }

            override fun onError(msg: String) = fail(msg)
        })
        // queryPerson answers through the main looper, so the loop idles it every 20 ms for up to
        // 10 s; if nothing arrives, found!! below throws.
        val deadline = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(listOf("Li Si"), found!!.map { it!!.name })
    }
}
