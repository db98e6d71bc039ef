package app.face

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF

/** Faces the tests draw for the face-SDK stand-in, and the camera frames that show them. */
object SyntheticFaces {
    /** A 240 x 320 photo: skin oval with dark eyes and mouth on blue-grey; the arguments tell faces apart. */
    fun photo(eyeGap: Float, eyeY: Float, mouth: Float): Bitmap {
        val bitmap = Bitmap.createBitmap(240, 320, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(Color.rgb(60, 70, 90))
        val paint = Paint().apply { color = Color.rgb(224, 172, 140) }
        // A 144 x 224 oval centred at (120, 160).
        canvas.drawOval(RectF(48f, 48f, 192f, 272f), paint)
        paint.color = Color.rgb(40, 30, 30)
        canvas.drawCircle(120 - eyeGap, eyeY, 12f, paint)
        canvas.drawCircle(120 + eyeGap, eyeY, 12f, paint)
        canvas.drawRect(120 - mouth, 210f, 120 + mouth, 222f, paint)
        return bitmap
    }

    /** The photo (or nothing) held up to a camera: a [width] x [height] NV21 frame, turned as the sensor lies. */
    fun nv21(photo: Bitmap?, width: Int = 640, height: Int = 480): ByteArray {
        // Upright portrait canvas: height wide, width tall, 480 x 640 by default.
        val upright = Bitmap.createBitmap(height, width, Bitmap.Config.ARGB_8888)
        Canvas(upright).apply { drawColor(Color.rgb(30, 40, 70)); photo?.let { drawBitmap(it, null, RectF(90f, 80f, 450f, 560f), null) } }
        // Turning it -90 degrees gives the width x height landscape buffer a sensor delivers.
        val raw = Bitmap.createBitmap(upright, 0, 0, height, width, Matrix().apply { postRotate(-90f) }, false)
        val (w, h) = raw.width to raw.height
        val px = IntArray(w * h).also { raw.getPixels(it, 0, w, 0, 0, w, h) }
        // NV21 is a full Y plane then interleaved V and U at quarter resolution: 640 * 480 * 3 / 2
        // = 460800 bytes.
        val nv21 = ByteArray(w * h * 3 / 2)
        for (i in px.indices) {
            val (r, g, b) = Triple(Color.red(px[i]), Color.green(px[i]), Color.blue(px[i]))
            // BT.601 luma.
            nv21[i] = (0.299 * r + 0.587 * g + 0.114 * b).toInt().toByte()
            val (x, y) = i % w to i / w
            if (x % 2 == 0 && y % 2 == 0) {
                // V before U, as NV21 orders them, one pair per 2 x 2 block from its top-left
                // pixel; toByte keeps the low 8 bits, so 200 is stored as -56.
                nv21[w * h + y / 2 * w + x] = (128 + 0.5 * r - 0.4187 * g - 0.0813 * b).toInt().toByte()
                nv21[w * h + y / 2 * w + x + 1] = (128 - 0.1687 * r - 0.3313 * g + 0.5 * b).toInt().toByte()
            }
        }
        return nv21
    }
}
