/*
 * Supports the face-verification flow: a device-model flag, default database rows, image download
 * and JPEG saving, camera labels, gradient backgrounds, detection parameters and storage of
 * verification results. The central path starts at submitVerifyResult, which hands a VerifyResult
 * to a background executor. fillVerifyRecord then copies its fields into the attached VerifyRecord
 * and removes the oldest record when the count threshold or storage check requires it. It writes
 * the camera and ID-card bitmaps through saveBitmapAsJpeg, inserts the record only if the camera
 * photo was written, and starts the upload service. The only mutable state is the device flag, and
 * one shared instance is reached through the lazy companion property.
 */
package app.crypto

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.drawable.GradientDrawable
import android.hardware.Camera
import app.dialog.AppStorage
import app.dialog.DeviceModelInfo
import app.dialog.IdCardInfo
import app.dialog.PrefsHelper
import app.dialog.TaskExecutor
import app.face.FaceSdkHelper
import app.face.data.FaceDetectParams
import app.face.data.Point3D
import app.log.BitmapUtils
import app.log.DateFormatter
import app.log.Logger
import app.net.HttpClient
import app.res.ColorRes
import com.pritator.face_dh.MyApp
import com.pritator.face_dh.bean.CauseBean
import com.pritator.face_dh.bean.DeviceUserBean
import com.pritator.face_dh.bean.ImageBean
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.bean.VerifyResult
import com.pritator.face_dh.service.DataUploadServer
import com.pritator.face_dh.sqlite.RoomDataUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * 人脸核验相关的工具类
 */
class FaceVerifyHelper {

    /**
     * Read-only view of the backing field below, so only updateMpt350Device can change it.
     */
    val isMpt350Device: Boolean get() = mpt350Device
    private var mpt350Device = false

    /** 更新是否为 MPT350 设备  */
    fun updateMpt350Device() {
        // Reference equality is used here, which works for enum constants. This must be called
        // before isMpt350Device reflects the current device.
        mpt350Device = DeviceModelInfo.getInstance().getDeviceModel() === DeviceModelInfo.DeviceModel.DH_MPT350
    }

    companion object {
        /**
         * Created on first access; Kotlin's default lazy mode is synchronized, so concurrent first
         * callers share one instance.
         */
        val instance: FaceVerifyHelper by lazy {
            FaceVerifyHelper()
        }
        /**
         * The property getter already compiles to getInstance(), so this function is renamed for
         * the JVM to avoid a signature clash, and Java callers reach it as get().
         */
        @JvmName("get") fun getInstance() = instance
    }


    /** 插入默认事由“商务洽谈”  */
    fun insertDefaultCause(){
        // Each call inserts a new row stamped with the current time; no existence check is made
        // here, so repeated calls rely on the DAO's conflict handling.
        val causeBean = CauseBean()
        causeBean.causeName = "商务洽谈"
        causeBean.createTime = DateFormatter.getInstance().getCurrentDateTime()
        RoomDataUtils.getInstance().getCauseDao().insert(causeBean)
    }

    /**
     * 以jpg格式保存bitmap
     *
     * @param bitmap 要保存的图片
     * @param path 保存路径
     * @return 是否保存成功
     */
    fun saveBitmapAsJpeg(bitmap: Bitmap?, path: String): Boolean {
        // A null bitmap reports failure without touching the file system.
        if (bitmap == null) {
            return false
        }
        try {
            val file = File(path)
            val fos = FileOutputStream(file)
            // Quality 100 is the maximum JPEG quality; any exception while opening, writing or
            // closing is caught below and turns into false.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            return true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }

    /** 插入默认的系统用户  */
    fun insertDefaultUser(){
        val deviceUserBean = DeviceUserBean()
        deviceUserBean.userName = "system"
        deviceUserBean.userPwd = "system"
        deviceUserBean.userType = 0
        deviceUserBean.createTime = DateFormatter.getInstance().getCurrentDateTime()
        RoomDataUtils.getInstance().getDeviceUserDao().insert(deviceUserBean)
    }

    /**
     * 从 URL 下载图片并转换为 Bitmap
     * @param photoStr 图片 URL
     * @return 图片及失败信息
     */
    fun loadImageFromUrl(photoStr: String): ImageBean {
        // msg stays empty only on the path that sets bitmap, so an empty message means a decoded
        // image is present.
        val imageBean = ImageBean()
        imageBean.msg = ""
        try {
            if (photoStr.isNotEmpty()) {
                val call = HttpClient.create().download(photoStr)
                val response = call.execute()
                var datasize: Long = -1
                if (response.body() != null) {
                    val bytes = response.body()!!.bytes()
                    // 计算图片大小（KB）
                    val fileSize = bytes.size
                    // Sizes use integer division: 1,023 bytes gives 0 KB and is rejected as empty,
                    // 512,000 bytes gives 500 KB and passes, and 513,024 bytes gives 501 KB and is
                    // rejected.
                    datasize = (fileSize / 1024).toLong()
                    if (fileSize / 1024 > 500) {
                        imageBean.msg = "图片转换失败:图片大小超过500k"
                    } else if (fileSize / 1024 == 0) {
                        imageBean.msg = "图片转换失败:图片大小为0k"
                    } else {
                        val bitmap = BitmapUtils.decodeBytes(bytes)
                        if (bitmap == null) {
                            imageBean.msg = "图片转换失败 图片大小：" + fileSize / 1024 + " KB"
                            AppStorage.getInstance().logDeviceLog(
                                Logger.getDebugMessage(imageBean.msg!!)
                            )
                        } else {
                                imageBean.bitmap =  bitmap
                        }
                    }
                    // The size line is logged for every non-null body, including rejected ones.
                    AppStorage.getInstance()
                        .logDeviceLog(Logger.getDebugMessage("图片大小：" + datasize + " KB"))
                } else {
                    imageBean.msg = "图片下载失败:response.body is null"
                    AppStorage.getInstance().logDeviceLog(Logger.logError("下载图片失败："+photoStr))
                }
            } else {
                imageBean.msg = "图片路径为空"
            }
        } catch (e: IOException) {
            val logStr =  " 下载图片失败："+photoStr+" :" + e.message
            imageBean.msg = logStr
            AppStorage.getInstance().logDeviceLog(logStr)
        }
        return imageBean
    }

    /**
     * 获取设备摄像头名称列表
     */
    fun listCameras(): List<String> {
        val cameraCount = Camera.getNumberOfCameras()
        val idList: MutableList<String> = ArrayList()
        // Labels come from the index alone: 0 gets the front label, 1 the back label, and any
        // higher index keeps the generic id text, so three cameras give three labels in index
        // order.
        for (i in 0 until cameraCount) {
            var info = "摄像头id为:$i"
            if (i == 0) info = "前置摄像头"
            if (i == 1) info = "后置摄像头"
            val cameraInfo = Camera.CameraInfo()
            Camera.getCameraInfo(i, cameraInfo)
            idList.add(info)
        }
        return idList
    }

    /**
     * 左右方向的三色渐变背景
     *
     * @return 返回一个 GradientDrawable
     */
    val buttonBackground: GradientDrawable
        get() {
            val gradientDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        MyApp.instance.getResourceColor(ColorRes.gradientEdge),
                        MyApp.instance.getResourceColor(ColorRes.buttonCenter),
                        MyApp.instance.getColor(ColorRes.gradientEdge)
                    )
                )
            // Replaces the constructor's TOP_BOTTOM orientation, so the colors run edge, center,
            // edge from left to right.
            gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            return gradientDrawable
        }

    /**
     * 人脸识别参数，按是否关闭活体设置 origin
     * @return 人脸识别参数
     */
    val faceDetectParams: FaceDetectParams
             get() {
                 // With closeLive false the live origin is set, otherwise the no-live origin; the
                 // origin is written onto the params object on every read of this property.
                 val closeLive = PrefsHelper.getInstance().getBoolean("closeLive")
                 val params = FaceSdkHelper.getInstance().getDetectParams()
                   var  origin: Point3D?
                 if (!closeLive){
                      origin = FaceSdkHelper.getInstance().getLiveOrigin()
                 }else{
                     origin = FaceSdkHelper.getInstance().getNoLiveOrigin()
                 }
                params.origin = origin
                return  params
            }

    /**
     * 左右方向的三色渐变背景
     *
     * @return 返回一个 GradientDrawable
     */
    val titleBackground: GradientDrawable
        get() {
            val gradientDrawable =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        MyApp.instance.getResourceColor(ColorRes.gradientEdge),
                        MyApp.instance.getResourceColor(ColorRes.titleCenter),
                        MyApp.instance.getColor(ColorRes.gradientEdge)
                    )
                )
            // Same left-to-right edge, center, edge layout as the button background, with the
            // title center color.
            gradientDrawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            return gradientDrawable
        }

    /**
     * 左右方向的三色渐变背景
     *
     * @return 返回一个 GradientDrawable
     */
    val headerBackground: GradientDrawable
        get() {
            val drawable =
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        MyApp.instance.getResourceColor(ColorRes.gradientEdge),
                        MyApp.instance.getResourceColor(ColorRes.headerCenter),
                        MyApp.instance.getColor(ColorRes.gradientEdge)
                    )
                )
            // Same left-to-right layout again, with the header center color.
            drawable.orientation = GradientDrawable.Orientation.LEFT_RIGHT
            return drawable
        }

    /**
     * 在后台线程保存核验记录
     */
    fun submitVerifyResult(verifyResult: VerifyResult) {
        // Callers return at once; the database work, file writes and upload start all happen on
        // the executor, so the result's bitmaps must stay usable until then.
        TaskExecutor.instance.execute {
            fillVerifyRecord(
                verifyResult
            )
        }
    }

    /**
     * 存储记录到数据库
     */
    private fun fillVerifyRecord(verifyResult: VerifyResult) {
        // The record carried by the result is filled in place, so values already set on it, such
        // as sex, can be kept.
        val record: VerifyRecord = verifyResult.verifyRecord
        //录入员工信息
        record.employeeId = verifyResult.employeeId
        record.personId = verifyResult.personId
        // 凭证类型
        record.voucherType = verifyResult.voucherType.code

        record.createTime = DateFormatter.getInstance().getCurrentDateTime()
        // The assignment after the permission check below decides the stored value.
        record.faceResult = verifyResult.result.code
        try {
            // Gender is derived from the ID number only when the record has no sex yet; a parse
            // failure is logged and the rest of the record is still filled.
            val personIdInfoExtractor = IdCardInfo(verifyResult.idCardNo)
            if (record.sex == null) {
                record.sex = personIdInfoExtractor.gender
            }
        } catch (e: Exception) {
            AppStorage.getInstance().logDeviceLog(Logger.logError("IDCardInfoExtractor:" + e.message))
        }
        record.dataType = verifyResult.dataType.code
        record.name = verifyResult.idCardName
        record.idCardNum = verifyResult.idCardNo
        record.nation = verifyResult.idCardNation
        record.address = verifyResult.idCardAddress
        record.police = verifyResult.idCardPolice
        record.born = verifyResult.idCardBorn
        record.phone = verifyResult.phone
        try {
            val validityTime: String? = verifyResult.idCardValidityTime
            if (validityTime != null) {

                // Limit 0 means no limit. Examples: "2015.01.01-2035.01.01" gives two parts and
                // fills both dates; "2015.01.01 长期" has no dash, gives one part, and yields start
                // "2015.01.01" and end "长期"; a three-part string without 长期 clears both dates.
                val validitySplit = Regex("-").split(validityTime, 0)
                // 去掉末尾的空串
                val filteredList = if (validitySplit.isNotEmpty()) {
                    // Dropping trailing empty pieces means "2015.01.01-" leaves one part and goes
                    // to the else branch instead of producing an empty end date.
                    validitySplit.dropLastWhile { it.isEmpty() }
                } else {
                    emptyList()
                }
                val validityParts = filteredList.toTypedArray()

                if (validityParts.size == 2) {
                    record.startDate = validityParts[0]
                    record.endDate = validityParts[1]
                } else {
                    if (validityTime.contains("长期")) {
                        record.startDate = validityTime.replace(" ", "").replace("长期", "")
                        record.endDate = "长期"
                    } else {
                        record.startDate = ""
                        record.endDate = ""
                    }
                }
            }
        } catch (e: Exception) {
            AppStorage.getInstance().logDeviceLog(Logger.logError("va:" + e.message))
        }
        // 人员类型
        record.personType = verifyResult.personType
        record.dataType = verifyResult.dataType.code
        // Identity check on the enum constant: a failed permission forces the stored value 2
        // whatever the comparison result was.
        if (verifyResult.permission === VerifyResult.ResultPermission.FAILED) {
            record.faceResult = 2
        } else {
            record.faceResult = verifyResult.result.code
        }
        //管理记录大小
        val allRecords = RoomDataUtils.getInstance().getVerifyRecordDao().countAll()
        // 检查是否有足够存储空间
        val hasEnoughStorage = AppStorage.getInstance().getAvailableInternal()
        var recordThr: Int = PrefsHelper.getInstance().getInt("recordThr")
        if (recordThr == 0) {
            // When the stored threshold is 0 (unset), the default 5000 is stored and used.
            PrefsHelper.getInstance().putInt("recordThr",5000)
            recordThr =5000
        }
        if (allRecords >= recordThr || !hasEnoughStorage) {
            AppStorage.getInstance()
                .logDeviceLog(Logger.getDebugMessage("总数达到阈值：" + allRecords + " 或者存储空间不足，删除之"))
            // findFirst is treated as the oldest record; its row is deleted before its two image
            // files, and an empty table skips deletion.
            val oldestRecord = RoomDataUtils.getInstance().getVerifyRecordDao().findFirst()
            if (oldestRecord != null) {
                RoomDataUtils.getInstance().getVerifyRecordDao().deleteById(oldestRecord.id)
                // 删除图片文件
                AppStorage.getInstance().deleteFileAt(oldestRecord.cardPath)
                AppStorage.getInstance().deleteFileAt(oldestRecord.faceCameraPath)
            }
        }
        // File names are the current milliseconds, each under its own directory.
        val cmePath: String =
            "${AppStorage.getInstance().faceRecordImgDir}/${System.currentTimeMillis()}.jpg"
        val idPath: String =
            "${AppStorage.getInstance().cardRecordImgDir}/${System.currentTimeMillis()}.jpg"
        val faceCameraPhoto: Boolean =
            saveBitmapAsJpeg(verifyResult.cameraBitmap, cmePath)
        val iDCardPhoto: Boolean =
            saveBitmapAsJpeg(verifyResult.idCardPhoto, idPath)
        // A path is stored only if its write succeeded; otherwise the field keeps whatever the
        // record already held.
        if (iDCardPhoto) {
            record.cardPath = idPath
        }
        if (faceCameraPhoto) {
            record.faceCameraPath = cmePath
        }
        Logger.getDebugMessage("创建现场照片文件：$faceCameraPhoto")
        // The record is inserted only when the camera photo was written; otherwise the log marks
        // the name with 失败.
        val nameStr = if (faceCameraPhoto) {
            RoomDataUtils.getInstance().getVerifyRecordDao().insertRecord(record)
            record.name
        } else {
            "${record.name}失败"
        }
        AppStorage.getInstance().logDeviceLog(Logger.getDebugMessage("saveData： 保存数据:$nameStr"))
        // The upload service is started on every call, whether or not a row was inserted.
        DataUploadServer.start(MyApp.instance)
    }

    /**
     * Scale factors are target over source per axis, so 640x480 to 320x240 gives 0.5 on both; the
     * source is recycled, so callers must not use it afterwards.
     */
    fun scaleBitmap(bitmap: Bitmap, width: Int, height: Int): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val matrix = Matrix()
        val scaleWidth = width.toFloat() / w
        val scaleHeight = height.toFloat() / h
        matrix.postScale(scaleWidth, scaleHeight)
        val newBitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
        bitmap.recycle() // 回收原图
        return newBitmap
    }
}
