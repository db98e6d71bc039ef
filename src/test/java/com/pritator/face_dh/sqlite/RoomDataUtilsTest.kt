/*
 * Exercises the app's Room DAOs against a real SQLite database, covering device users, faces,
 * verification records, sync times, visit causes and visitor records. Each test runs its whole
 * body inside io after every table has been cleared, so counts start from zero. The order
 * assertions fix the sort and paging each query uses: newest creation text first, with paging
 * arguments acting as offset and count.
 */
package com.pritator.face_dh.sqlite

import com.pritator.face_dh.bean.CauseBean
import com.pritator.face_dh.bean.DeviceUserBean
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.bean.SyncTime
import com.pritator.face_dh.bean.VerifyRecord
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.Executors

/** Real SQLite through RoomDataUtils, as the app opens it; Room refuses the main thread, so calls run on a worker. */
@RunWith(RobolectricTestRunner::class)
class RoomDataUtilsTest {
    private val db get() = RoomDataUtils.getInstance()

    /**
     * get() rethrows a failure inside the block wrapped in an ExecutionException, so a failed
     * assertion still fails the test.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    @Before
    fun clear() = io { db.clearAllTables() }

    @Test
    fun deviceUserIsFoundByNameAndByIdAndUpdated() = io {
        val dao = db.getDeviceUserDao()
        // The table starts empty after the clear.
        assertEquals(0, dao.count)
        val id = dao.insert(DeviceUserBean().apply { userName = "system"; userPwd = "system" })
        val user = dao.findByUserName("system")!!
        assertEquals("system", user.userPwd)
        assertNull(dao.findByUserName("nobody"))
        user.lastLoginTime = "2026-01-02 03:04:05"
        // update returns the number of changed rows, one here.
        assertEquals(1, dao.update(user))
        // findById takes the id as text, so the Long returned by insert is converted.
        assertEquals("2026-01-02 03:04:05", dao.findById(id.toString())!!.lastLoginTime)
    }

    private fun face(name: String, time: String) = FaceBean().apply {
        // Each face gets a two-byte feature, so it counts as valid unless the feature is cleared.
        this.name = name; personId = "P-$name"; createTime = time; feature = byteArrayOf(1, 2)
    }

    @Test
    fun facesAreSavedFoundPagedUpdatedAndDeleted() = io {
        val dao = db.getFaceDao()
        (1..5).forEach { dao.insertFace(face("name$it", "2026-01-0$it")) }
        // A face with no feature counts in the total but not among the valid faces: 6 against 5.
        dao.insertFace(face("nofeature", "2026-01-06").apply { feature = null })
        assertEquals(6, dao.countAllFaces())
        assertEquals(5, dao.countValidFaces())
        // Paging takes offset and count: (0, 2) gives the two newest faces, and (2, 2) gives the
        // third and fourth.
        assertEquals(listOf("nofeature", "name5"), dao.findFacePage(0, 2).map { it.name })
        assertEquals(listOf("name4", "name3"), dao.findFacePage(2, 2).map { it.name })
        // Keyword search matches part of a name, so e3 hits only name3.
        assertEquals(listOf("name3"), dao.searchByKeyword("e3").map { it.name })
        val found = dao.findByPersonId("P-name2")!!
        // The feature blob comes back byte for byte.
        assertEquals(listOf<Byte>(1, 2), found.feature.toList())
        found.dept = "R&D"
        dao.updateFace(found)
        assertEquals("R&D", dao.findFaceById(found.id)!!.dept)
        dao.deleteFace(found)
        // After the delete, no face named name2 is found by name.
        assertNull(dao.findByUserName("name2"))
        // deleteAll returns the number of rows removed, the five that are left.
        assertEquals(5, dao.deleteAll())
    }

    @Test
    fun recordsAreCountedTheOldestDeletedAndTheNextPendingMarkedUploaded() = io {
        val dao = db.getVerifyRecordDao()
        // Three records an hour apart, each named by its own time.
        listOf("2026-01-01 08:00:00", "2026-01-01 09:00:00", "2026-01-01 10:00:00").forEach { t ->
            dao.insertRecord(VerifyRecord().apply { name = t; createTime = t })
        }
        assertEquals(3, dao.countAll())
        val oldest = dao.findFirst()
        // findFirst returns the oldest record by createTime.
        assertEquals("2026-01-01 08:00:00", oldest.createTime)
        dao.deleteById(oldest.id)
        assertEquals(2, dao.countRecords())
        // findLatest picks the earlier of the two remaining records, and the assertion below shows
        // that marking it uploaded does not change the pick.
        val pending = dao.findLatest()
        pending.uploadPlatform = 1
        dao.updateRecord(pending)
        assertEquals("2026-01-01 09:00:00", dao.findLatest().createTime)
        assertEquals(1, dao.findRecordById(pending.id).uploadPlatform)
        // deleteRecord reports one row removed, which leaves one.
        assertEquals(1, dao.deleteRecord(pending))
        assertEquals(1, dao.countAll())
    }

    @Test
    fun syncTimesAreListedAndFoundWhenDue() = io {
        val dao = db.getSyncTimeDao()
        val day = 86_400_000L
        // A fixed instant plus 30 seconds; the first sync time below started exactly 30 s before
        // now.
        val now = 1_767_225_600_000L + 30_000L
        fun add(start: Long, timeOfDay: Long, type: Int, created: String) = dao.insertSyncTime(SyncTime().apply {
            startTime = start.toString(); startDate = timeOfDay.toString(); this.type = type; createTime = created
        })
        // The arguments are the start instant, the time of day in ms (one or two hours), the type
        // and the creation text.
        add(now - 30_000L, 3_600_000L, 0, "2026-01-01 00:00:01")
        add(now - 3 * day, 7_200_000L, 1, "2026-01-01 00:00:02")
        add(now - 3 * day, 7_200_000L, 0, "2026-01-01 00:00:03")
        assertEquals(3, dao.count)
        // Paging runs newest creation text first.
        assertEquals(listOf("2026-01-01 00:00:03", "2026-01-01 00:00:02"), dao.findSyncPage(0, 2).map { it.createTime })
        // At now, only the row started 30 s earlier is due; 60 s later, none is.
        assertEquals(0, dao.findByTime(now).type)
        assertNull(dao.findByTime(now + 60_000L))
        // getByTime only finds a type-1 row here. The two-hour value returns the type-1 row
        // although a type-0 row shares that value. The one-hour value, held only by a type-0 row,
        // returns null.
        assertEquals(1, dao.getByTime(7_200_000L).type)
        assertNull(dao.getByTime(3_600_000L))
        // deleteExpired(now, 2) removes exactly one row, and the search below shows it is not the
        // type-1 row from three days back.
        assertEquals(1, dao.deleteExpired(now, 2))
        assertEquals(listOf("2026-01-01 00:00:02"), dao.searchByKeyword(":02").map { it.createTime })
    }

    @Test
    fun causesAreAddedSearchedPagedAndDeleted() = io {
        val dao = db.getCauseDao()
        // Three cause names are inserted with rising creation text.
        listOf("商务洽谈", "面试", "送货").forEachIndexed { i, n ->
            dao.insert(CauseBean().apply { causeName = n; createTime = "2026-01-0${i + 1}" })
        }
        assertNotNull(dao.getByName("面试"))
        // getByName needs the whole name: a one-character prefix gives null, while getListByKey
        // matches it.
        assertNull(dao.getByName("面"))
        assertEquals(listOf("面试"), dao.getListByKey("面").map { it.causeName })
        // getPageList(1, 5) skips the newest cause and returns the other two, newest first.
        assertEquals(listOf("面试", "商务洽谈"), dao.getPageList(1, 5).map { it.causeName })
        dao.delete(dao.getByName("送货")!!)
        assertEquals(2, dao.count)
        assertEquals(2, dao.deleteAll())
    }

    @Test
    fun aVisitorRecordIsFoundById() = io {
        // Raw SQL fills the visitor table directly, with every status and flag column set to 0.
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO visitor_record (visitorName, visitorStatus, visitorType, signType, upload, faceResult, createTime) VALUES (?, 0, 0, 0, 0, 0, ?)",
            arrayOf("张三", "2026-01-01 08:00:00")
        )
        // findVisitor takes the id as text, and the test expects the inserted row to have id 1.
        val visitor = db.getVisitorRecordDao().findVisitor("1")!!
        assertEquals("张三", visitor.visitorName)
        assertEquals("2026-01-01 08:00:00", visitor.createTime)
    }
}
