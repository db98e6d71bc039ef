/*
 * Checks FaceRecordAty. Verify records stored in Room are listed newest first, each row shows the
 * name, score and result, and tapping a row opens RecordInfoAty with that record's id.
 */
package com.pritator.face_dh.aty.record

import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FaceRecordAtyTest {
    @Test
    fun listsSavedRecordsAndOpensTheTappedOne() {
        // Runs on the io thread because Room refuses the main thread, and the tables are cleared
        // first so only these two rows exist.
        io {
            val dao = RoomDataUtils.getInstance().getVerifyRecordDao()
            RoomDataUtils.getInstance().clearAllTables()
            listOf("Zhang San" to "2026-01-01 08:00:00", "Li Si" to "2026-01-02 08:00:00").forEach { (n, t) ->
                dao.insertRecord(VerifyRecord().apply { name = n; createTime = t; faceResult = 0 })
            }
        }
        val aty = Robolectric.buildActivity(FaceRecordAty::class.java).setup().get()
        val recycler = aty.findViewById<RecyclerView>(R.id.recycler_data)
        // Waiting for the second holder makes sure both rows are bound.
        until { recycler.findViewHolderForAdapterPosition(1) != null }
        // The later create time comes first.
        assertEquals(listOf("Li Si", "Zhang San"), aty.dataApt.data.map { it.name })
        val row = recycler.findViewHolderForAdapterPosition(1)!!.itemView
        // A faceResult of 0 is shown as the result text here, and the score reads 0.0 because none
        // was set.
        assertEquals("Zhang San\n分数:0.0\n结果:成功", row.findViewById<TextView>(R.id.tvName).text.toString())
        row.performClick()
        val started = shadowOf(aty).nextStartedActivity
        assertEquals(RecordInfoAty::class.java.name, started.component!!.className)
        assertEquals(aty.dataApt.data[1].id, started.getIntExtra("id", -1))
    }
}
