/*
 * Tests the visitor screens against IccPlatformStub. InterViewAty lists and filters the people who
 * can be visited and hands the confirmed one to FaceEventHub listeners. RegisterIccAty logs the
 * device in to the visitor centre under a typed serial and then opens home. Setup points
 * ServerApiClient at the stub, sets the client and object code, creates the storage folders and
 * logs in as admin, so both screens start with a platform session.
 */
package com.pritator.face_dh.aty

import android.graphics.Bitmap
import android.provider.Settings
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.crypto.FaceEventHub
import app.crypto.ServerApiClient
import app.crypto.VisitorApi
import app.dialog.AppStorage
import app.dialog.DeviceInfo
import app.face.FaceSdkHelper
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import com.pritator.face_dh.bean.DhPersonInfo
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.IccPlatformStub
import java.io.File

/** The visitor side against the ICC platform stand-in's visitor centre. */
@RunWith(RobolectricTestRunner::class)
class VisitorCentreTest {
    private lateinit var platform: IccPlatformStub

    @Before
    fun start() {
        platform = IccPlatformStub(0, File("stubs/data"))
        ServerApiClient.instance.apply {
            iccHost = "http://127.0.0.1:${platform.port()}"
            iccClientId = "face_dh"
            iccClientSecret = "face_dh_secret"
            setObjectCode("DEV001")
        }
        AppStorage.getInstance().createAllDirectories()
        // loginWithCode runs through io, so its request stays off the main thread.
        io { assertTrue(ServerApiClient.instance.loginWithCode("admin", "admin123", "").isSuccess) }
    }

    @After
    fun stop() = platform.stop()

    @Test
    fun interViewAtyFindsThePersonVisitedAndHandsTheChosenOneOn() {
        // The visitor centre login happens before the screen opens, so the screen's first load
        // runs with that session.
        io { assertTrue(VisitorApi.instance.login("SN-1", true).isSuccess) }
        val chosen = mutableListOf<String>()
        // Collects the name of each person handed to returnPerson, which lets the test check what
        // the screen passed on.
        FaceEventHub.getInstance().addListener(object : FaceSdkHelper.FaceCompareListener {
                override fun returnPerson(person: DhPersonInfo.InfoDTO.PersonDTO) {
                    chosen += person.name
                }

                override fun returnBmp(bitmap: Bitmap, faceId: Int) {}
            })
        val aty = Robolectric.buildActivity(InterViewAty::class.java).setup().get()
        val list = aty.findViewById<RecyclerView>(R.id.rv_inter_view)
        // The stub's visitor centre returns two people, so two rows mean the first load has
        // finished.
        until { list.adapter!!.itemCount == 2 }
        aty.findViewById<EditText>(R.id.et_inter_view).setText("Li")
        aty.findViewById<TextView>(R.id.s_btn_inter_view).performClick()
        // The search leaves one row, and the wait for its holder that follows covers the layout of
        // that row.
        until { list.adapter!!.itemCount == 1 }
        until { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val dialog = ShadowDialog.getLatestDialog()
        // Tapping a row asks for confirmation with the person's name before anything is handed on.
        assertEquals("是否选择该被访人:Li Si ?", dialog.findViewById<TextView>(R.id.tv_dialog_content).text.toString())
        dialog.findViewById<TextView>(R.id.btn_ok).performClick()
        // Confirming passes exactly one person to the listener and closes the screen.
        assertEquals(listOf("Li Si"), chosen)
        assertTrue(aty.isFinishing)
    }

    @Test
    fun registerIccAtyLogsInToTheVisitorCentreAndOpensHome() {
        // Fixes ANDROID_ID before the screen reads the serial it shows.
        Settings.System.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "SN-TEST")
        val aty = Robolectric.buildActivity(RegisterIccAty::class.java).setup().get()
        // The shown text is the label followed by DeviceInfo's deviceSerial.
        assertEquals("设备序列号:" + DeviceInfo.getInstance().deviceSerial, aty.findViewById<TextView>(R.id.tv_device_serial).text.toString())
        val submit = aty.findViewById<TextView>(R.id.btn_submit)
        // An empty number field is refused with a toast.
        submit.performClick()
        until { ShadowToast.getTextOfLatestToast() == "请输入编号" }
        aty.findViewById<EditText>(R.id.et_serial).setText("SN-9")
        submit.performClick()
        // After a successful login the screen finishes and starts home.
        until { aty.isFinishing }
        assertEquals(HomeAty::class.java.name, shadowOf(aty).nextStartedActivity.component!!.className)
        // The box name comes from the stub's answer, and the serial is the one typed.
        assertEquals("Gate 1", VisitorApi.instance.boxName)
        assertEquals("SN-9", VisitorApi.instance.serial)
    }
}
