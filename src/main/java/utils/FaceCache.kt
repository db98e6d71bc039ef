package utils

import androidx.room.InvalidationTracker
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.sqlite.RoomDataUtils

/**
 * The stored faces that recognition searches, kept in memory: read from the face table on first
 * use, and again after a reload or once the table has changed.
 */
class FaceCache : InvalidationTracker.Observer("face") {
    /**
     * Volatile because reload can run on Room's tracker thread while a search reads on another.
     */
    @Volatile
    private var faces: List<FaceBean>? = null

    /** Reads the face table when it has changed, so not on the main thread. */
    fun getFaces(): List<FaceBean> {
        // Runs pending table checks first, so a change since the last read has already cleared
        // faces before the check below.
        RoomDataUtils.getInstance().invalidationTracker.refreshVersionsSync()
        return faces ?: RoomDataUtils.getInstance().getFaceDao().findAllSorted().also { faces = it }
    }

    /** The next search reads the face table again. */
    fun reload() {
        faces = null
    }

    override fun onInvalidated(tables: Set<String>) = reload()

    companion object {
        // The observer is registered on first use, so table changes are only tracked after someone
        // asks for the cache.
        private val instance by lazy { FaceCache().also { RoomDataUtils.getInstance().invalidationTracker.addObserver(it) } }

        @JvmName("get")
        fun getInstance() = instance
    }
}
