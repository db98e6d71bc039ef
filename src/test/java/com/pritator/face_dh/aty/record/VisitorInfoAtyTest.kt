/*
 * Checks VisitorInfoAty, which loads one visitor record by the long "id" extra and fills its
 * fields, or closes with a toast when no row has that id.
 */
package com.pritator.face_dh.aty.record

import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class VisitorInfoAtyTest {
    /**
     * Builds the screen from an explicit intent that carries the row id as a long extra.
     */
    private fun open(id: Long) = Robolectric.buildActivity(
        VisitorInfoAty::class.java,
        Intent(RuntimeEnvironment.getApplication(), VisitorInfoAty::class.java).putExtra("id", id)
    ).setup().get()

    @Test
    fun aStoredVisitorRecordIsShownAndAMissingOneClosesTheScreen() {
        val id = io {
            // Inserts through the raw database instead of a DAO, filling every column the screen
            // reads. insert returns the new row id, which the screen is then opened with.
            RoomDataUtils.getInstance().openHelper.writableDatabase.insert("visitor_record", SQLiteDatabase.CONFLICT_NONE, ContentValues().apply {
                put("visitorName", "王五"); put("visitorSex", "2"); put("visitorIdCard", "110101199003077777")
                put("isvName", "李四"); put("isvTime", "2026-03-01 09:00"); put("createTime", "2026-03-01 08:55:00")
                put("visitorType", 1); put("visitorStatus", 0); put("signType", 0); put("upload", 0); put("faceResult", 0)
            })
        }
        val aty = open(id)
        fun shown(view: Int) = aty.findViewById<TextView>(view).text.toString()
        until { shown(R.id.visitor_name) == "王五" }
        // A visitorSex stored as "2" is shown as the text asserted here.
        assertEquals("女", shown(R.id.visitor_sex))
        assertEquals("110101199003077777", shown(R.id.visitor_id_card))
        assertEquals("李四", shown(R.id.isv_name))
        assertEquals("2026-03-01 09:00", shown(R.id.isv_time))
        assertEquals("2026-03-01 08:55:00", shown(R.id.visitor_create_time))

        // An id 1000 past the new row is expected to have no row, so the screen finishes and shows
        // its error toast.
        val missing = open(id + 1000)
        until { missing.isFinishing }
        until { ShadowToast.getTextOfLatestToast() == "查询本地数据错误！" }
    }
}
