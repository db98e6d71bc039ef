/*
 * Tests SyncAty, which lists one page of persons from the platform and, on add all, stores them as
 * local faces. Setup creates the storage folders and initialises the face SDK model, failing if
 * the model cannot load. It then empties the tables, starts IccPlatformStub and logs
 * ServerApiClient in to it, so the screen's first load reads the stub's persons. Native graphics
 * mode makes bitmap work during the import run on real pixel data.
 */
package com.pritator.face_dh.aty.person

import android.view.View
import android.widget.TextView
import app.crypto.ServerApiClient
import app.dialog.AppStorage
import app.face.FaceSdkHelper
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import com.pritator.face_dh.sqlite.RoomDataUtils
import listener.FaceInitListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import standin.IccPlatformStub
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SyncAtyTest {
    private lateinit var platform: IccPlatformStub

    @Before
    fun setUp() {
        AppStorage.getInstance().createAllDirectories()
        FaceSdkHelper.getInstance().initModel(RuntimeEnvironment.getApplication(), "", object : FaceInitListener {
            override fun onSuccess() {}
            // Throwing from the callback makes a failed model load fail the setup.
            override fun onFailure(code: Int, msg: String?) = throw AssertionError(msg)
        })
        io { RoomDataUtils.getInstance().clearAllTables() }
        platform = IccPlatformStub(0, File("stubs/data"))
        ServerApiClient.instance.apply {
            iccHost = "http://127.0.0.1:${platform.port()}"
            iccClientId = "face_dh"
            iccClientSecret = "face_dh_secret"
            assertTrue(loginWithCode("admin", "admin123", "").isSuccess)
        }
    }

    @After
    fun stop() = platform.stop()

    @Test
    fun showsAPageOfPlatformPersonsAndAddAllStoresThemAsFaces() {
        val aty = Robolectric.buildActivity(SyncAty::class.java).setup().get()
        // The stub serves two persons, in the order asserted below.
        until { aty.adapter.data.size == 2 }
        assertEquals(listOf("Zhang San", "Li Si"), aty.adapter.data.map { it.name })

        aty.findViewById<View>(R.id.btn_add_all).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // The confirm dialog states the count before anything is stored.
        assertEquals("即将添加2人，是否继续？", dialog.findViewById<TextView>(R.id.tv_content).text)
        dialog.findViewById<View>(R.id.btn_success).performClick()
        // The close button appears once the import has finished.
        until { aty.findViewById<View>(R.id.btn_close).visibility == View.VISIBLE }
        // Li Si has no photo on the platform, so only Zhang San becomes a face.
        val saved = io { RoomDataUtils.getInstance().getFaceDao().findAllFaces() }
        assertEquals(listOf("Zhang San"), saved.map { it.name })
    }
}
