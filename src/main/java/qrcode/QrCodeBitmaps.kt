package qrcode

import android.graphics.Bitmap
import com.king.zxing.util.CodeUtils

/**
 * 生成二维码图片
 */
object QrCodeBitmaps {
    /** 边长 size 像素的二维码 */
    @JvmStatic
    fun createQRCode(content: String, size: Int): Bitmap = CodeUtils.createQRCode(content, size)
}
