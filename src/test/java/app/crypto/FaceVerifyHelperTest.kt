/*
 * Checks that submitVerifyResult stores a result in the record table with its camera and ID-card
 * photos, and that at the stored limit it deletes the record with the earliest createTime and that
 * record's photo. It also checks that a stored limit of 0 is replaced by the default. The test
 * polls the table until each save shows up.
 */
package app.crypto

import android.graphics.Bitmap
import android.os.Environment
import app.dialog.AppStorage
import app.dialog.PrefsHelper
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.bean.VerifyResult
import com.pritator.face_dh.sqlite.RoomDataUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.util.concurrent.Executors

/**
 * NATIVE graphics mode runs real Bitmap code, so the created bitmaps compress into files that hold
 * bytes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FaceVerifyHelperTest {
    private val dao get() = RoomDataUtils.getInstance().getVerifyRecordDao()

    /**
     * Room refuses queries on the main thread, which a Robolectric test runs on, so each DAO call
     * goes through a new single-thread executor and the test waits for its answer.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Test
    fun aResultIsSavedWithItsPhotosAndTheOldestRecordGivesWayAtTheLimit() {
        // Gives the data directory plenty of free blocks in the StatFs shadow, so space queries
        // made during the save see room to write.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 1_000_000, 1_000_000)
        AppStorage.getInstance().createAllDirectories()
        PrefsHelper.getInstance().putInt("recordThr", 2)
        val oldPhoto = File(AppStorage.getInstance().faceRecordImgDir, "old.jpg").apply { writeText("x") }
        io {
            dao.deleteAll()
            // Of the two rows, old has the earlier createTime and a real photo file, so it is the
            // one removed at a limit of 2.
            dao.insertRecord(VerifyRecord().apply { name = "old"; createTime = "2020-01-01 00:00:00"; faceCameraPath = oldPhoto.path })
            dao.insertRecord(VerifyRecord().apply { name = "recent"; createTime = "2021-01-01 00:00:00" })
        }
        fun save() = FaceVerifyHelper.getInstance().submitVerifyResult(VerifyResult().apply {
            verifyRecord = VerifyRecord()
            idCardName = "Zhang San"
            idCardNo = "110101199003077774"
            result = VerifyResult.Result.SUCCESS
            voucherType = VerifyResult.VoucherType.FACE
            dataType = VerifyResult.DataType.face_in_time
            cameraBitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888)
            idCardPhoto = Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)
        })
        save()
        val deadline = System.currentTimeMillis() + 10_000
        // Polls every 20 ms until the new record appears or 10 s pass; a timeout ends the loop
        // without failing, and the asserts below then report it.
        while (io { dao.findAllRecords() }.none { it.name == "Zhang San" } && System.currentTimeMillis() < deadline) Thread.sleep(20)
        val records = io { dao.findAllRecords() }
        assertEquals(listOf("Zhang San", "recent"), records.map { it.name }.sorted())
        assertFalse(oldPhoto.exists())
        val saved = records.first { it.name == "Zhang San" }
        assertEquals("男", saved.sex)
        assertTrue(File(saved.faceCameraPath).length() > 0)
        assertTrue(File(saved.cardPath).length() > 0)
        // With no threshold stored, the default 5000 is stored, not the record count.
        PrefsHelper.getInstance().putInt("recordThr", 0)
        save()
        // The second save brings the count to 3, which marks it as done; this wait shares the
        // first deadline.
        while (io { dao.countAll() } < 3 && System.currentTimeMillis() < deadline) Thread.sleep(20)
        assertEquals(5000, PrefsHelper.getInstance().getInt("recordThr"))
    }
}
