/*
 * Drives CauseAty through its add-cause dialog. It checks the count message, the adapter's data,
 * the toast for a repeated name, and the cause table's row count.
 */
package com.pritator.face_dh.aty

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CauseAtyTest {
    private fun add(aty: CauseAty, name: String) {
        aty.findViewById<View>(R.id.ll_add_cause).performClick()
        // The dialog the click opened is the latest one, and its input and OK button are looked up
        // in it.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<EditText>(R.id.et_input).setText(name)
        dialog.findViewById<View>(R.id.btn_input_ok).performClick()
    }

    @Test
    fun addsACauseAndRefusesARepeatedName() {
        // The table is cleared before the screen is built, so the first count shown is 0.
        io { RoomDataUtils.getInstance().clearAllTables() }
        val aty = Robolectric.buildActivity(CauseAty::class.java).setup().get()
        val msg = aty.findViewById<TextView>(R.id.tv_msg)
        until { msg.text.startsWith("一共查询到 0条") }
        add(aty, "面试")
        until { msg.text.startsWith("一共查询到 1条") }
        assertEquals("面试", aty.dataApt.data.single().causeName)

        add(aty, "面试")
        until { ShadowToast.getTextOfLatestToast() == "已存在相同名称的数据！" }
        // A repeated name only raises the toast, and the table still holds one row.
        assertEquals(1, io { RoomDataUtils.getInstance().getCauseDao().getCount() })
    }
}
