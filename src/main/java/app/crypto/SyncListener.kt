package app.crypto

/** What PersonSync reports while it imports persons (SyncAty, FaceSyncServer). */
interface SyncListener {
    fun onMessage(data: String)
    fun onTotal(total: Int)
    fun onProgress(i: Int)
    fun onCancelled(data: String)
    fun onError(data: String)
    fun onFinish()
}
