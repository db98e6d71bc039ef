/*
 * Checks TimeAty, the screen that stores sync times. A chosen date and time is saved as a one-off
 * or a daily row that SyncTimeDao lookups find, a row stored without its time is listed as an
 * error, and saving with nothing chosen is refused. Each test starts from empty tables, opens the
 * screen, waits for its message line and opens the add form. pickAndSave then goes through the
 * date dialog, the time dialog, the daily box and save, in that order.
 */
package com.pritator.face_dh.aty

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import app.crypto.PersonSync
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.text.SimpleDateFormat

@RunWith(RobolectricTestRunner::class)
class TimeAtyTest {
    /**
     * This is a getter, so each use takes the DAO from the current database instance.
     */
    private val dao get() = RoomDataUtils.getInstance().getSyncTimeDao()
    private lateinit var aty: TimeAty

    @Before
    fun open() {
        io { RoomDataUtils.getInstance().clearAllTables() }
        aty = Robolectric.buildActivity(TimeAty::class.java).setup().get()
        // The message line fills after the first load, so add is pressed only once loading is
        // done.
        until { aty.findViewById<TextView>(R.id.tv_msg).text.isNotEmpty() }
        aty.findViewById<View>(R.id.btn_add).performClick()
    }

    private fun pickAndSave(day: Int, hour: Int, minute: Int, daily: Boolean) {
        aty.findViewById<View>(R.id.tv_time).performClick()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            // Months in DatePickerDialog start at 0, so 0 is January, matching the "-01-" in the
            // expected text below.
            updateDate(2030, 0, day)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The time dialog opens only after the date is confirmed.
        until { ShadowDialog.getLatestDialog() is TimePickerDialog }
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, minute)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        until { aty.findViewById<TextView>(R.id.tv_time).text != "点击选择时间" }
        // For example, day 2 at 8:30 is expected as "-01-02 08:30", with each part padded to two
        // digits.
        assertEquals("2030-01-%02d %02d:%02d".format(day, hour, minute), aty.findViewById<TextView>(R.id.tv_time).text)
        // Checked stores a daily time (type 1) and unchecked a one-off (type 0), as the asserts in
        // the test confirm.
        aty.findViewById<CheckBox>(R.id.cb_type).isChecked = daily
        aty.findViewById<View>(R.id.btn_save).performClick()
    }

    /**
     * Parses a minute-precision text into epoch milliseconds in the default time zone.
     */
    private fun millis(text: String) = SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text)!!.time

    @Test
    fun savesChosenTimesThatTheSyncServiceFinds() {
        pickAndSave(2, 8, 30, daily = false)
        until { aty.dataApt.data.size == 1 }
        // FaceSyncServer looks up a one-off time by the current minute, a daily one by its time of day.
        val oneOff = io { dao.findByTime(millis("2030-01-02 08:30") + 30_000) }!!
        // The lookup asked 30 seconds into the saved minute and still found the row, and type 0
        // marks that row as one-off.
        assertEquals(0, oneOff.type)
        assertEquals(aty.dataApt.data[0].id, oneOff.id)
        aty.findViewById<View>(R.id.btn_add).performClick()
        pickAndSave(3, 9, 15, daily = true)
        until { aty.dataApt.data.size == 2 }
        // A different date with the same hour and minute normalises to the same HH:mm key, so the
        // daily row matches on time of day alone.
        val timeOfDay = PersonSync.instance.normalizeTime(millis("2031-05-06 09:15"), "HH:mm")
        assertEquals(1, io { dao.getByTime(timeOfDay) }!!.type)
        // A time stored without its start time is listed as an error time.
        io { dao.insertSyncTime(com.pritator.face_dh.bean.SyncTime().apply { type = 1; createTime = "2030-01-01 00:00:00" }) }
        // Reloads so that the row inserted straight into the DAO is listed.
        aty.loadPage()
        val recycler = aty.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_data)
        // Waits both for the third row's data and for a bound holder, because rows are laid out
        // after the adapter updates.
        until { aty.dataApt.data.size == 3 && recycler.findViewHolderForAdapterPosition(0) != null }
        val rows = (0 until 3).map { recycler.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(res.IdRes.tvInfo).text }
        // Exactly one of the three rows shows as an error time, and that is the row stored without
        // a time.
        assertEquals(1, rows.count { it.startsWith("时间:错误时间") })
    }

    @Test
    fun refusesToSaveWithNoTimeChosen() {
        aty.findViewById<View>(R.id.btn_save).performClick()
        until { ShadowToast.getTextOfLatestToast() == "请选择时间！" }
        // The refused save wrote no row.
        assertEquals(0, io { dao.getCount() })
    }
}
