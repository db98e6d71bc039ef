/*
 * Builds the app's storage paths under the external storage root, creates and cleans those
 * folders, and offers small helpers for reading, writing, deleting and logging files. Every folder
 * path is a getter rebuilt from externalRootPath on each read. createAllDirectories should run
 * before files are written, because ensureDirectory makes only one folder level and createFile
 * joins directory and name with no separator. A free-space check on the data partition and a
 * shortcut to this app's system settings page complete it, and all callers share one lazily built
 * instance.
 */
package app.dialog

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.StatFs
import android.provider.Settings
import android.text.format.Formatter
import app.log.LogFileUtils
import app.log.Logger
import com.pritator.face_dh.MyApp
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.io.InputStreamReader
import java.io.RandomAccessFile
import java.nio.charset.StandardCharsets

/**
 * 存储目录与文件操作工具
 */
class AppStorage{ companion object{ @get:JvmName("instance") val instance: AppStorage by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AppStorage() }
        /**
         * Java callers reach the same synchronized lazy singleton through this static method. The
         * property getter is renamed to instance() so it does not clash with this getInstance().
         */
        @JvmStatic fun getInstance() = instance }
    // 外部根目录（如:/mnt/sdcard
    val externalRootPath: String get() = Environment.getExternalStorageDirectory().absolutePath.toString()
    //默认路径（包含：人脸库、日志、图片存放）
    fun getDefExternalPath(): String { return  "$externalRootPath/pritatorFaceDh" }
    //检测存储空间
    fun getAvailableInternal(): Boolean {
        var availableBlocks = 0L
        var totalBlocks = 0L
        // StatFs is read on the data directory, not the external root. Sizes are block size times
        // block count in bytes, e.g. 4096-byte blocks × 102400 free blocks = 419430400 bytes.
        with(StatFs(Environment.getDataDirectory().path)) {
                availableBlocks =  (blockSizeLong * freeBlocksLong)
                totalBlocks =  (blockSizeLong * blockCountLong)
            }
            logDeviceLog(Logger.logError( "空间占用百分比剩余：${(availableBlocks / totalBlocks.toFloat())}  ${ Formatter.formatFileSize(MyApp.instance, availableBlocks) }/" +
                    "${ Formatter.formatFileSize(MyApp.instance ,totalBlocks) }"))
            // Two integer divisions by 1024 give whole MB, so 419430400 bytes becomes 400, which
            // is below 500 and returns false. Anything from 500 MB up returns true.
            var freeSize = (availableBlocks / 1024 / 1024).toInt() // MB 注意转化为不同的单位
            if (freeSize < 500) {
                logDeviceLog(Logger.logError("可用内存只剩下：${freeSize}MB,自动删除旧数据"))
                return  false
            }
            return true
    }
    //支持重复创建
    fun createAllDirectories() {
            // The root folder must be made first: ensureDirectory uses mkdir, which creates one
            // level only, so each subfolder below needs its parent to exist already. Folders that
            // already exist are skipped, so repeated calls are harmless.
            ensureDirectory(getDefExternalPath())
            ensureDirectory(faceImgDir)
            ensureDirectory(faceRecordImgDir)
            ensureDirectory(cardRecordImgDir)
            ensureDirectory(licenseDir)
            ensureDirectory(devicesLogDir)
            ensureDirectory(bugLogDir)
            ensureDirectory(adImgDir)
            ensureDirectory(databaseDir)
            ensureDirectory(logoDir)
          ensureDirectory(cacheDir)
          ensureDirectory(docCacheDir)
          ensureDirectory(registerDir)
          ensureDirectory(downloadDir)
          // The .nomedia files are added only after the folders exist, because createNewFile fails
          // in a missing directory. Only the folders listed here get one.
          createNoMediaFile(faceImgDir)
          createNoMediaFile(faceRecordImgDir)
          createNoMediaFile(cardRecordImgDir)
          createNoMediaFile(logoDir)
          createNoMediaFile(cacheDir)
          createNoMediaFile(docCacheDir)
          createNoMediaFile(downloadDir)// 适用于图库隐藏的文件
    }
    //创建路径+文件的形式， 例如 ：/mnt/sdcard/download + a.apk
    fun createFile(filePath: String, fileName: String) {
            // fileName is appended to filePath with no separator, so filePath must end in "/". An
            // existing file is deleted and replaced by an empty one, and errors are only printed.
            createDirectory(filePath)
            try {
                val file = File(filePath + fileName)
                if (file.exists()) {
                    file.delete()
                }
                file.createNewFile()
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
    // 支持创建多个目录
    fun createDirectory(filePath: String) {
            try {
                val file = File(filePath)
                if (!file.exists()) {
                    // mkdirs also creates any missing parents, unlike ensureDirectory.
                    file.mkdirs()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
    }
    //日志存储
    @Suppress("DEPRECATION") val bugLogDir: String get() = "$externalRootPath/pritatorFaceDh/bugLog/"
    fun logBugLog(s: String?) { TaskExecutor.instance.execute{ LogFileUtils.writeLog(s, bugLogDir) } }  //异步写入bug日志
    @Suppress("DEPRECATION")  val devicesLogDir: String get() = "$externalRootPath/pritatorFaceDh/devicesLog/"
    fun logDeviceLog(s: String?){ TaskExecutor.instance.execute{   LogFileUtils.writeLogFile(s, devicesLogDir) } } //异步写入设备日志
    //在文件后面追加内容 example：/mnt/sdcard/ + filename
    fun appendToFile(stringent: String, filePath: String, fileName: String) {
      try {
        // createFile makes sure the directory and file exist before opening. "rwd" mode writes
        // content to the device synchronously, and seeking to the current length puts the bytes
        // after whatever the file holds. Exceptions are swallowed with no log.
        createFile(filePath, fileName)
        val fullPath = filePath + fileName
        val file = File(fullPath)
        val randomFile = RandomAccessFile(file,"rwd")
        val fileLength = file.length()
        randomFile.seek(fileLength)
        val bytes = stringent.toByteArray()
        randomFile.write(bytes)
        randomFile.close()
      } catch (e: Exception) {
      }
    }
    //确保存在
    fun ensureDirectory(path: String) {
            val file = File(path)
            // mkdir is not recursive and returns false when the parent is missing; that result is
            // only logged.
            if(!file.exists()){  val created = file.mkdir()
              Logger.logError("创建$path $created")
            }
    }
    //filePath不支持带.nomedia的路径
    fun createNoMediaFile(filePath: String) {
            // If the file already exists nothing happens; otherwise the result of createNewFile is
            // logged.
            val file = File("$filePath/.nomedia")
            if (!file.exists()) {
                try {
                    Logger.getDebugMessage("创建.nomedia文件：${file.createNewFile()}")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }
    //删除文件
    fun deleteFileAt(filePathOrNull: String?) {
      // A null or empty path only logs an error. Otherwise an existing file is deleted and the
      // result logged, and a missing one is just reported.
      if (filePathOrNull != null && !filePathOrNull.isEmpty()) {
        val file = File(filePathOrNull)
        Logger.getDebugMessage( if (file.exists()) "删除：$filePathOrNull 结果：${file.delete()}" else "${filePathOrNull}不存在" )
      } else { Logger.logError("文件路径不存在") }
    }
    //递归删除目录下的文件（保留.nomedia）
    fun deleteRecursive(file: File) {
        // Only files are removed. Every directory in the tree stays, including the one passed in,
        // and each .nomedia file is kept so the folders remain hidden from media scans. A plain
        // file passed in is logged but not deleted, because deletion happens only inside the
        // directory branch.
        if (!file.exists()) { return }
        Logger.getDebugMessage( "删除：${file.name}" )
        if (file.isDirectory) {
            // listFiles gives null when the directory cannot be listed, and the walk stops there.
            val files = file.listFiles() ?: return
            for (f in files) {
                if (f.isFile) {  if( f.name==".nomedia") {  }
                    else { Logger.getDebugMessage("deleteFile:" + f.delete()) }
                } else { deleteRecursive(f) }
            }
        }
    }
    fun deleteRecursiveAt(fileOrNull: String?) {
            if (fileOrNull != null && !fileOrNull.isEmpty()) {
                val file = File(fileOrNull)
                deleteRecursive(file)
            }
    }
    /**
     * These four paths have no trailing "/", unlike the rest, so add one before passing them to
     * createFile or appendToFile.
     */
    @Suppress("DEPRECATION") val faceImgDir: String get() = "$externalRootPath/pritatorFaceDh/faceImg"
    @Suppress("DEPRECATION") val faceRecordImgDir: String get() = "$externalRootPath/pritatorFaceDh/faceRecordImg"
    @Suppress("DEPRECATION") val cardRecordImgDir: String get() = "$externalRootPath/pritatorFaceDh/cardRecordImg"
    @Suppress("DEPRECATION") val licenseDir: String get() = "$externalRootPath/pritatorFaceDh/license"
    @Suppress("DEPRECATION")  val adImgDir : String get() = "$externalRootPath/pritatorFaceDh/adImg/"
    @Suppress("DEPRECATION")  val databaseDir : String get() = "$externalRootPath/pritatorFaceDh/database/"
    @Suppress("DEPRECATION")  val logoDir :String get() = "$externalRootPath/pritatorFaceDh/logo/"
    @Suppress("DEPRECATION")  val logoImagePath: String get() = logoDir + "/logo.jpg"
    @Suppress("DEPRECATION")  val cacheDir: String get() = "$externalRootPath/pritatorFaceDh/cache/"
    @Suppress("DEPRECATION")  val docCacheDir:String get() =  "$externalRootPath/pritatorFaceDh/docCache/"
    @Suppress("DEPRECATION")  val registerDir: String get() = "$externalRootPath/pritatorFaceDh/register/"
    @Suppress("DEPRECATION")  val downloadDir : String get() = "$externalRootPath/pritatorFaceDh/download/"
    /**
     * The properties already produce JVM getters named getDownloadDir and so on, so these
     * functions need other JVM names to avoid a signature clash.
     */
    @JvmName("downloadDirPath") fun getDownloadDir() = downloadDir
    @JvmName("faceImgDirPath") fun getFaceImgDir() = faceImgDir
    @JvmName("faceRecordImgDirPath") fun getFaceRecordImgDir() = faceRecordImgDir
    @JvmName("registerDirPath") fun getRegisterDir() = registerDir
    @JvmName("bugLogDirPath") fun getBugLogDir() = bugLogDir
    @JvmName("devicesLogDirPath") fun getDevicesLogDir() = devicesLogDir
    fun initDirs() = createAllDirectories()
    fun writeTextFile(text: String, filePath: String, fileName: String) = appendToFile(text, filePath, fileName)
    //读取txt文件内容
    fun readTextFile( path:String):String{
      val logFile = File(path)
      val sb = StringBuilder()
      // Returns an empty string for a directory or for a name not ending in "txt". Lines are
      // joined with their line breaks dropped, so "a\nb" reads as "ab". On a read error, the text
      // gathered so far is returned.
      if (logFile.isDirectory ) { return ""  }
      val logName = logFile.name   //文件名
      if (logName.endsWith("txt")){
        try {
          val `is`: InputStream = FileInputStream(logFile)
          val isr = InputStreamReader(`is`, StandardCharsets.UTF_8)
          val br = BufferedReader(isr)
          var line: String?
          while (br.readLine().also { line = it } != null) {
            sb.append(line)
          }
                `is`.close()
        } catch (e: Exception) { e.printStackTrace() }
      }
      return sb.toString()
    }
    //打开应用设置界面
    fun openAppSettings(context: Context) {
        val intent = Intent()
        // NEW_TASK lets a non-Activity context such as the application start the activity. The
        // "package" URI with this package name opens the details page for this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
        intent.data = Uri.fromParts("package", context.packageName, null)
        context.startActivity(intent)
    }
}
