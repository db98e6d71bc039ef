/*
 * Runs PersonSync's "add all" path against an IccPlatformStub served on a local port. It observes
 * the Room face table and the face SDK's recognition store. Each test starts the platform from a
 * data folder and logs the ServerApiClient singleton in. It then reads the page count and only
 * after that calls startSync on a worker thread. setUp leaves one face, 0999 "Gone", which a
 * complete run must delete and an interrupted run must keep.
 */
package app.crypto

import app.dialog.AppStorage
import app.face.FaceSdkHelper
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import listener.FaceInitListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import standin.IccPlatformStub
import java.io.File
import java.util.concurrent.Executors

/** Person sync against the platform stand-in, as SyncAty's "add all" runs it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PersonSyncTest {
    @get:Rule
    val temp = TemporaryFolder()
    private lateinit var platform: IccPlatformStub
    private val api get() = ServerApiClient.instance
    private val faces get() = RoomDataUtils.getInstance().getFaceDao()

    /**
     * Runs the block on a new single-thread executor and waits on get(), so database and sync work
     * stays off the test thread; a thrown exception comes back wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * Port 0 lets the platform pick a free port, read back through port(); the login has to
     * succeed here because every later request uses the token it stores.
     */
    private fun startPlatform(data: File) {
        platform = IccPlatformStub(0, data)
        api.iccHost = "http://127.0.0.1:${platform.port()}"
        api.iccClientId = "face_dh"
        api.iccClientSecret = "face_dh_secret"
        assertTrue(api.loginWithCode("admin", "admin123", "").isSuccess)
    }

    @Before
    fun setUp() {
        AppStorage.getInstance().createAllDirectories()
        // The model must be loaded before any sync or recognition search; an init failure fails
        // the test at once.
        FaceSdkHelper.getInstance().initModel(RuntimeEnvironment.getApplication(), "", object : FaceInitListener {
            override fun onSuccess() {}
            override fun onFailure(code: Int, msg: String?) = throw AssertionError(msg)
        })
        io {
            RoomDataUtils.getInstance().clearAllTables()
            faces.insertFace(FaceBean().apply { personId = "0999"; name = "Gone"; feature = ByteArray(4) })
        }
    }

    @After
    fun stop() = platform.stop()

    private fun listener(onTotal: () -> Unit = {}, onFinish: () -> Unit = {}) = object : SyncListener {
        override fun onTotal(total: Int) = onTotal()
        override fun onMessage(data: String) {}
        override fun onProgress(i: Int) {}
        override fun onCancelled(data: String) {}
        override fun onError(data: String) {}
        override fun onFinish() = onFinish()
    }

    /** As SyncAty: the page count comes with the shown page, then "add all". */
    private fun addAll(listener: SyncListener? = null) {
        val sync = PersonSync.instance
        sync.listener = listener
        // The count is set on the sync before startSync, as the screen does; with 100 per page,
        // 101 persons give 2 pages.
        sync.totalPage = api.fetchPersonPage(1, 100).data.totalPage
        io { sync.startSync() }
    }

    @Test
    fun aFullSyncSavesEachPersonWithAPhotoAndRemovesAFaceThePlatformNoLongerHas() {
        startPlatform(File("stubs/data"))
        io { faces.insertFace(FaceBean().apply { personId = "1001"; name = "Old name"; feature = ByteArray(4) }) }
        val recognition = FaceSdkHelper.getInstance().dbManager.dbHelper
        io { recognition.search(ByteArray(4)) } // recognition has read the stored faces before the sync
        var finishes = 0
        addAll(listener(onFinish = { finishes++ }))
        // onFinish fires exactly once for a whole run.
        assertEquals(1, finishes)
        val saved = io { faces.findAllFaces() }
        // One name only: the existing 1001 was updated rather than added again, and 0999 was
        // removed.
        assertEquals(listOf("Zhang San"), saved.map { it.name })
        assertNotNull(saved[0].feature)
        assertTrue(File(saved[0].facePath).length() > 0)
        // Recognition read the faces before the sync, so a match on the new feature shows the sync
        // updated recognition's store as well as the table.
        assertEquals("Zhang San", io { recognition.search(saved[0].feature) }.first?.name)
    }

    @Test
    fun aRunThatStopsPartWayRemovesNothing() {
        val data = temp.newFolder("data")
        File("stubs/data/platform.properties").copyTo(File(data, "platform.properties"))
        val persons = File(data, "persons").apply { mkdir() }
        // Files 0000 to 0100, each a JSON object holding only a name.
        repeat(101) { File(persons, "%04d.json".format(it)).writeText("{\"name\": \"P$it\"}") }
        startPlatform(data)
        addAll(listener(onTotal = { platform.stop() })) // the platform goes away after page 1
        // Stopping the platform in onTotal makes the second page fail, and "Gone" still being the
        // only face shows that an incomplete run deletes nothing.
        assertEquals(listOf("Gone"), io { faces.findAllFaces() }.map { it.name })
    }
}
