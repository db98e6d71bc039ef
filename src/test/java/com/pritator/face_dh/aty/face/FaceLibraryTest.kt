/*
 * Covers the local face library. FaceManagerAty pages through stored faces ten at a time, newest
 * first. It searches by name, deletes the selected faces together with their image files, and
 * opens FaceInfoAty for a tapped face, which shows that face's stored fields. Setup empties the
 * tables and inserts twelve faces, each with a create day equal to its number and a small image
 * file in faceImgDir, so the paging and the deletion can be checked against known rows.
 */
package com.pritator.face_dh.aty.face

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.AppStorage
import com.pritator.face_dh.R
import com.pritator.face_dh.aty.base.ScreenWait.io
import com.pritator.face_dh.aty.base.ScreenWait.until
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class FaceLibraryTest {
    private val dao get() = RoomDataUtils.getInstance().getFaceDao()
    private lateinit var images: File

    @Before
    fun faces() = io {
        RoomDataUtils.getInstance().clearAllTables()
        images = File(AppStorage.getInstance().faceImgDir).apply { mkdirs() }
        (1..12).forEach { n ->
            dao.insertFace(FaceBean().apply {
                // The create day equals n, which makes name12 the newest face and name1 the
                // oldest.
                name = "name$n"; personId = "P$n"; createTime = "2026-01-%02d".format(n)
                // Each image holds a few bytes of text, because only whether the file exists is
                // checked.
                facePath = File(images, "$n.jpg").apply { writeText("jpg") }.path
            })
        }
    }

    private fun msg(aty: FaceManagerAty) = aty.findViewById<TextView>(R.id.tv_msg).text.toString()

    @Test
    fun listsFacesPageByPageFindsOneByNameAndDeletesTheSelectedWithItsImage() {
        val aty = Robolectric.buildActivity(FaceManagerAty::class.java).setup().get()
        // Twelve faces at ten per page give two pages, which the message line shows as page 1 of
        // 2.
        until { msg(aty).contains("(1/2") }
        assertEquals(10, aty.dataApt.data.size)
        // Newest first, so name12 heads page one.
        assertEquals("name12", aty.dataApt.data[0].name)
        aty.findViewById<View>(R.id.btn_down).performClick()
        until { msg(aty).contains("(2/2") }
        // Page two holds the remaining two faces, still newest first.
        assertEquals(listOf("name2", "name1"), aty.dataApt.data.map { it.name })
        aty.findViewById<View>(R.id.btn_down).performClick()
        // Paging past the last page only shows a toast, and it appears at once without a wait.
        assertEquals("已经是最后一页了", ShadowToast.getTextOfLatestToast())

        aty.findViewById<EditText>(R.id.ed_search).setText("name7")
        aty.findViewById<View>(R.id.iv_data_search).performClick()
        // A name search shows its hit count in place of the page counter.
        until { msg(aty) == "一共查询到 1 条数据" }
        assertEquals("P7", aty.dataApt.data.single().personId)

        // In select mode a row tap marks the row instead of opening it.
        aty.findViewById<View>(R.id.btn_selects).performClick()
        val recycler = aty.findViewById<RecyclerView>(R.id.recycler_data)
        until { recycler.findViewHolderForAdapterPosition(0) != null }
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        aty.findViewById<View>(R.id.btn_del).performClick()
        // The delete removes the selected row and its image file, while the neighbouring face's
        // image stays.
        until { io { dao.countAllFaces() } == 11 }
        assertFalse(File(images, "7.jpg").exists())
        assertTrue(File(images, "6.jpg").exists())
        assertEquals(null, io { dao.findByUserName("name7") })

        // A tap outside select mode opens the face's details; the reload brings paging back.
        until { msg(aty).contains("11条数据") }
        // After the delete the full list is shown again with paging visible.
        assertEquals(View.VISIBLE, aty.findViewById<View>(R.id.btn_down).visibility)
        recycler.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(aty).nextStartedActivity
        assertEquals(FaceInfoAty::class.java.name, started.component!!.className)
        // The details screen receives the face's database id as the int extra "id", where -1 would
        // mean the extra is missing.
        assertEquals(aty.dataApt.data[0].id, started.getIntExtra("id", -1))
    }

    @Test
    fun faceInfoShowsTheFacesFields() {
        // Edits sex, id card and person type on one stored face before the screen opens, so the
        // details must show the updated fields and not just the inserted ones.
        val face = io { dao.findByUserName("name3")!!.also { it.sex = "女"; it.idCard = "110"; it.personType = 2; dao.updateFace(it) } }
        val aty = Robolectric.buildActivity(FaceInfoAty::class.java, Intent().putExtra("id", face.id)).setup().get()
        val name = aty.findViewById<TextView>(R.id.info_name)
        until { name.text == "name3" }
        assertEquals("女", aty.findViewById<TextView>(R.id.info_sex).text)
        assertEquals("P3", aty.findViewById<TextView>(R.id.info_person_id).text)
        assertEquals("110", aty.findViewById<TextView>(R.id.info_id_card).text)
        assertEquals("2026-01-03", aty.findViewById<TextView>(R.id.info_create_time).text)
        // Person type 2 is shown as the text asserted here.
        assertEquals("冻结", aty.findViewById<TextView>(R.id.info_person_type).text)
    }
}
