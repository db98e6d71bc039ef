/*
 * Asks the system media scanner to index one file path, using the application context.
 */
package app.crypto

import android.media.MediaScannerConnection
import com.pritator.face_dh.MyApp

/**
 * 通知系统媒体库扫描新文件，使其在文件管理和电脑连接中可见
 */
class MediaScanner {
    fun scanFile(path: String) {
        MediaScannerConnection.scanFile(MyApp.instance, arrayOf(path), null, null)
    }
}
