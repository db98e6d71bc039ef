package util

import android.graphics.Bitmap
import app.crypto.FaceVerifyHelper
import app.log.DateFormatter
import com.baidu.idl.main.facesdk.model.BDFaceImageInstance
import com.pritator.face_dh.bean.FaceBean

/** Image helpers of face enrolment: SDK images as Bitmaps, JPEG files, new face rows. */
class ImageHelper {
    /** An RGBA SDK image as a Bitmap; null when there is none. */
    fun toBitmap(image: BDFaceImageInstance?): Bitmap? {
        val data = image?.data ?: return null
        // Bytes at i*4 are read as R, G, B, A and packed as ARGB, e.g. 10, 20, 30, 255 gives
        // 0xFF0A141E; data needs at least width*height*4 bytes.
        val pixels = IntArray(image.width * image.height) { i ->
            (data[i * 4 + 3].toInt() and 0xff shl 24) or (data[i * 4].toInt() and 0xff shl 16) or
                (data[i * 4 + 1].toInt() and 0xff shl 8) or (data[i * 4 + 2].toInt() and 0xff)
        }
        return Bitmap.createBitmap(pixels, image.width, image.height, Bitmap.Config.ARGB_8888)
    }

    fun saveBitmap(bitmap: Bitmap, path: String) = FaceVerifyHelper.getInstance().saveBitmapAsJpeg(bitmap, path)

    /** A new face row of a normal person (personType 1), created now. */
    fun createBean() = FaceBean().apply {
        personType = 1
        createTime = DateFormatter.getInstance().getCurrentDateTime()
    }

    companion object {
        /**
         * Built on first use; Kotlin's default lazy is synchronized, so every thread gets the same
         * instance.
         */
        val instance: ImageHelper by lazy { ImageHelper() }
    }
}
