/*
 * Imports server-side personnel into the local face database. startSync walks every page from
 * ServerApiClient, and addPage imports one list already in hand; both send each person through
 * importPage. importPage downloads the person's face image, extracts a feature with FaceSdkHelper,
 * saves a scaled JPEG and inserts or updates the FaceBean keyed by person code. The fields
 * importedCount, personCodes and running carry state across pages, so a run starts with startSync
 * or addPage, which reset them. After a full walk, local faces whose code the server did not
 * return are deleted, and finishSync reports the end to the listeners.
 */
package app.crypto

import android.os.SystemClock
import app.dialog.AppStorage
import app.dialog.PrefsHelper
import app.face.FaceSdkHelper
import app.log.DateFormatter
import app.log.LogFileUtils
import app.log.Logger
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.bean.IccPersonBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import java.util.Date

class PersonSync {
    /**
     * Pause in milliseconds after each failed page or skipped person. It is reloaded from the
     * "addOutTime" preference at the start of every importPage call, and 0 disables it.
     */
    private var addDelay = 500
    /**
     * Page size sent with each fetchPersonPage request in startSync.
     */
    private var pageSize = 100
    var listener: SyncListener? = null
    /**
     * Persons processed in the current run, skipped ones included; it is the progress numerator
     * shown to listeners.
     */
    private var importedCount = 0
    var progressListener: TextListener? = null
    private val callbacks = mutableListOf<BaseView>()
    /**
     * Cleared by finishSync; both import loops check it before each step, and volatile makes a
     * write from any thread visible to them.
     */
    @Volatile
    private var running = false
    /** 待执行状态 */
    var pending = false
    /**
     * Codes seen in the current run, used as a set with key equal to value; startSync deletes
     * local faces whose personId is absent from it.
     */
    private var personCodes = mutableMapOf<String, String>()
    /**
     * Totals from the latest successful server page; the value of totalPage at the start of
     * startSync bounds its page loop.
     */
    var totalRows = 0
    var totalPage = 0
    /**
     * Returns at once when hasMore is true. The summary text goes out only while running is still
     * true; running is then cleared and onFinish fires, so each call that gets past the hasMore
     * check sends onFinish.
     */
    private fun finishSync(hasMore: Boolean, totalCount: Int) {
        if (hasMore) return
        if (running) {
            listener?.onMessage("导入结束,$importedCount/$totalCount" + ",导入失败的人员保存在:" + AppStorage.getInstance().getDownloadDir() + "目录中")
            progressListener?.onText("同步结束,$importedCount/$totalCount")
        }
        running = false
        listener?.onFinish()
    }

    private fun sleepAddDelay() {
        if (addDelay == 0) return
        SystemClock.sleep(addDelay.toLong())
    }

    /**
     * 注册页面回调
     * @param callback 页面接口
     */
    fun addCallback(callback: BaseView) {
        callbacks.add(callback)
    }

    /**
     * 开始全量同步人员数据
     * 依次：分页拉取 → 人脸特征提取 → 写入本地库 → 清理服务端已删除的本地人员
     */
    fun startSync() {
        // Reset per run so counts and the deletion set reflect only this run.
        importedCount = 0
        running = true
        try {
            personCodes.clear()
            // 页数以开始同步时的值为准
            val pageCount = totalPage
            var page = 1
            // Because pageCount is fixed above, a totalPage of 0, its initial value, fetches no
            // page, and deletion is then skipped because personCodes stays empty.
            while (page <= pageCount) {
                if (!running) {
                    listener?.onCancelled("已取消导入:$page/$totalRows")
                    break
                }
                val pageApi = ServerApiClient.instance.fetchPersonPage(page, pageSize)
                if (pageApi.success) {
                    // Totals are refreshed from every successful page, so the deletion check
                    // compares against the server's latest row count.
                    totalPage = pageApi.data.totalPage.toInt()
                    totalRows = pageApi.data.totalRows.toInt()
                    val logInfo = "totalPage:" + pageApi.data.totalPage + ",totalRows:" + pageApi.data.totalRows
                    AppStorage.getInstance().logDeviceLog(Logger.logError(logInfo))
                    //通知总数
                    listener?.onTotal(totalRows)
                    // Every page passes hasMore true: the run is finished once, below, after deletion.
                    importPage(pageApi.data.pageData, totalRows, true)
                } else {
                    // A failed page is reported, logged and passed over; its persons never enter
                    // personCodes, so the size check below normally blocks deletion.
                    val msg = "第" + page + "页添加失败," + pageApi.errMsg
                    listener?.onMessage(msg)
                    writeLog(msg)
                    sleepAddDelay()
                }
                page++
            }
            // Deletion runs only when every person the server counts was seen, so a cancelled,
            // failed or empty run does not wipe local faces it never reached.
            if (personCodes.isNotEmpty() && personCodes.size >= totalRows) {
                // 本地全部人脸（一次性查询）
                val allFaces = RoomDataUtils.getInstance().getFaceDao().findAllFaces()
                // 过滤出服务端已不存在的人员（需要删除的）
                val facesToDelete = allFaces.filter { !personCodes.containsKey(it.personId) }
                if (facesToDelete.isNotEmpty()) {
                    notifyProgress("正在检查平台和本地数据...")
                    // The one-second pauses before and after deletion leave the progress text
                    // visible; each face's database row is removed first, then its image file.
                    SystemClock.sleep(1000L)
                    for (face in facesToDelete) {
                        notifyProgress("正在删除:" + face.name)
                        // 删除人员
                        RoomDataUtils.getInstance().getFaceDao().deleteFaceById(face.id)
                        // 删除本地人脸图片
                        AppStorage.getInstance().deleteFileAt(face.facePath)
                        val logMsg = Logger.logError("发现姓名:" + face.name + "，已在服务端删除,本地同步删除")
                        AppStorage.getInstance().logDeviceLog(logMsg)
                    }
                    SystemClock.sleep(1000L)
                    notifyProgress("导入结束,$importedCount/$totalRows")
                }
            }
        } catch (e: Exception) {
            // An exception ends the page walk or deletion where it stands; finishSync still runs
            // below.
            listener?.onError(e.message ?: "未知错误")
            AppStorage.getInstance().logDeviceLog(Logger.logError("addAll:" + e.message))
        }
        // The only finish of a full run, also reached after cancellation or an exception, so
        // listeners receive onFinish once.
        finishSync(false, totalRows)
    }
    /**
     * 分页导入人员
     * 
     * @param data 人员列表
     * @param totalCount Int 总数量（用于日志展示）
     * @param hasMore Boolean 是否还有更多页（为 false 时提示准备导入并在结束后收尾）
     */
    fun importPage(data: List<IccPersonBean.DataDTO.PageDataDTO>, totalCount: Int, hasMore: Boolean = false) {
        // Reloaded on each call, so a preference change takes effect from the next page.
        addDelay = PrefsHelper.getInstance().getInt("addOutTime")
        // Only addPage passes hasMore false, so only single-list imports announce the start and
        // pause a second.
        if (!hasMore) {
            listener?.onMessage("正在准备导入")
            SystemClock.sleep(1000L)
        }
        val pageCount = data.size
        var i = 0
        // Stops early when running is cleared; persons already written are not rolled back.
        while (i < pageCount && running) {
            val dataDTO = data[i]
            // Counted before any skip, so the shown X/total counts attempts, not saved faces.
            importedCount++
            listener?.onProgress(importedCount)
            // The code falls back to the id when code is null or empty. It is recorded before any
            // skip, so a person whose image fails is still treated as present and is not deleted
            // locally.
            val personCode = if (dataDTO.code.isNullOrEmpty()) dataDTO.id else dataDTO.code
            personCodes[personCode] = personCode
            // An existing record is updated in place and keeps its createTime; a new one gets the
            // current time.
            var faceBean = RoomDataUtils.getInstance().getFaceDao().findByPersonId(personCode)
            val exists = faceBean != null
            if (!exists) {
                faceBean = FaceBean().apply {
                    createTime = DateFormatter.getInstance().getCurrentDateTime()
                    this.personId = personCode
                }
            }
            faceBean!!.name = dataDTO.name ?: ""
            faceBean.idCard = dataDTO.paperNumber ?: ""
            faceBean.dept = dataDTO.departmentId ?: ""
            // Server sex codes: 1 maps to 男, 2 to 女, anything else to 未知.
            faceBean.sex = when (dataDTO.sex) { 1 -> "男"; 2 -> "女"; else -> "未知" }
            faceBean.born = dataDTO.birthday ?: ""
            faceBean.phone = dataDTO.phone ?: ""
            faceBean.personType = dataDTO.status
            // Status 2 is logged as frozen, but the person is still imported with personType 2.
            if (dataDTO.status == 2) writeLog("姓名:" + dataDTO.name + ",人员编码:" + personCode + ",已冻结:" + dataDTO.status)
            val personBiosignatures = dataDTO.personBiosignatures
            // A person without biosignatures is skipped, and any existing local record is left
            // unchanged.
            if (personBiosignatures.isNullOrEmpty()) {
                listener?.onMessage("发现:" + dataDTO.name + "没有人脸,跳过导入！ $importedCount/$totalCount")
                writeLog("姓名:" + dataDTO.name + ",人员编码:" + personCode + ",没有人脸信息")
                sleepAddDelay()
            } else {
                var fileName = ""
                // Keeps the path of the last biosignature with type 3; if none matches, fileName
                // stays empty.
                for (biosignature in personBiosignatures) {
                    if (biosignature.type?.toInt() == 3) {
                        fileName = biosignature.path ?: ""
                    }
                }
                val verifyHelper = FaceVerifyHelper.getInstance()
                // buildOssUrl adds the session token to the download URL; a null bitmap skips this
                // person.
                val bitmapResult = verifyHelper.loadImageFromUrl(buildOssUrl(fileName))
                if (bitmapResult.bitmap == null) {
                    listener?.onMessage("发现:" + dataDTO.name + "没有人脸或人脸图片下载失败,跳过导入！ $importedCount/$totalCount")
                    writeLog("姓名:" + dataDTO.name + ",人员编码:" + dataDTO.code + ",没有人脸或人脸图片下载失败")
                    sleepAddDelay()
                } else {
                    val feature = FaceSdkHelper.getInstance().extractFeature(bitmapResult.bitmap)
                    if (feature == null) {
                        listener?.onMessage("发现:" + dataDTO.name + "的人脸图片提取特征失败,跳过导入！ $importedCount/$totalCount")
                        writeLog("姓名:" + dataDTO.name + ",人员编码:" + dataDTO.code + ",人脸图片提取特征失败")
                        sleepAddDelay()
                    } else {
                        faceBean.feature = feature
                        // Each save gets a new file name from the current millisecond time; the
                        // bitmap is scaled to 120×160 before it is written as JPEG.
                        val savePath = AppStorage.getInstance().getFaceImgDir() + "/" + System.currentTimeMillis() + ".jpg"
                        bitmapResult.bitmap?.let {
                            val scaledBitmap = verifyHelper.scaleBitmap(it, 120, 160)
                            verifyHelper.saveBitmapAsJpeg(scaledBitmap, savePath)
                        }
                        faceBean.facePath = savePath
                        val faceDao = RoomDataUtils.getInstance().getFaceDao()
                        // exists, from the lookup above, decides between update and insert.
                        if (exists) faceDao.updateFace(faceBean) else faceDao.insertFace(faceBean)
                        listener?.onMessage("正在导入:" + dataDTO.name + "," + importedCount + "/" + totalCount)
                        progressListener?.onText("正在同步:" + dataDTO.name + "," + importedCount + "/" + totalCount)
                    }
                }
            }
            i++
        }
        // startSync pages pass hasMore true, so this returns without finishing; for addPage the
        // run finishes here.
        finishSync(hasMore, totalCount)
    }

    /**
     * 写入日志到下载目录
     * @param log String 日志内容
     */
    private fun writeLog(log: String?) {
        LogFileUtils.writeLogFile(log, AppStorage.getInstance().getDownloadDir())
    }

    /**
     * 单页同步
     * @param data 当前页人员数据
     */
    fun addPage(data: List<IccPersonBean.DataDTO.PageDataDTO>) {
        // Same reset as startSync, except personCodes is not cleared and no deletion step follows.
        importedCount = 0
        val count = data.size
        running = true
        try {
            listener?.onTotal(count)
            importPage(data, count, false)
        } catch (e: Exception) {
            AppStorage.getInstance().logDeviceLog(Logger.logError("addPage:" + e.message))
            finishSync(false, count)
        }
    }


    /**
     * 获取同步状态
     * @return running Boolean 是否正在同步
     */
    fun isRunning(): Boolean = running

    /**
     * Sends the same text to both the message listener and the text listener.
     */
    fun notifyProgress(data: String) {
        listener?.onMessage(data)
        progressListener?.onText(data)
    }
    fun notifyCallbacks(data: String) {
        Logger.logError("通知所有页面")
        // Each registered page receives the same string, in registration order.
        callbacks.forEach { it.onDataChanged(data) }
    }

    /**
     * Only read in this class; nothing here sets pending.
     */
    fun isPending(): Boolean {
        return pending
    }


    /**
     * Reduces a "yyyy-MM-dd HH:mm" string to its "HH:mm" part through a DateFormatter parse and
     * format.
     */
    fun toTimeOfDay(dateTime: String?): String {
        val parseDate = DateFormatter.getInstance().parse2(dateTime, "yyyy-MM-dd HH:mm")
        return DateFormatter.getInstance().format2(parseDate, "HH:mm")
    }

    /**
     * Formatting and then parsing with the same pattern drops whatever precision f omits; with
     * "yyyy-MM-dd" the time of day is lost. A null parse or any exception returns timestamp
     * unchanged.
     */
    fun normalizeTime(timestamp: Long, f: String): Long = try {
        val formatted = DateFormatter.getInstance().format2(Date(timestamp), f)
        DateFormatter.getInstance().parse2(formatted, f)?.time ?: timestamp
    } catch (e: Exception) { Logger.logError(e.message); timestamp }

    /**
     * ts must be epoch milliseconds as a decimal string; a non-numeric value throws in toLong and
     * yields an empty string.
     */
    fun formatTimestamp(ts: String, f: String): String = try {
        DateFormatter.getInstance().format2(Date(ts.toLong()), f)
    } catch (e: Exception) { Logger.logError(e.message); "" }

    fun removeCallback(callback: BaseView) {
        callbacks.remove(callback)
    }

    /**
     * 线程安全的懒加载单例。
     */
    companion object {
        val instance: PersonSync by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { PersonSync() }
        @JvmName("get") fun getInstance() = instance
    }
}
