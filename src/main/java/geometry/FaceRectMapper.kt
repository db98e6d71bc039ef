package geometry

import android.graphics.RectF
import app.face.data.FaceDetectResult

/** Maps a detected face's box from the 480 x 640 upright camera picture the screens detect on onto a view of the given size. */
object FaceRectMapper {
    private const val IMAGE_WIDTH = 480f
    private const val IMAGE_HEIGHT = 640f

    fun toRectF(face: FaceDetectResult, width: Int, height: Int): RectF {
        val info = face.faceInfo
        val sx = width / IMAGE_WIDTH
        val sy = height / IMAGE_HEIGHT
        // Example: a 1080 x 1440 view scales both axes by 2.25, so a face centred at (240, 320)
        // and 100 wide spans x 427.5 to 652.5.
        return RectF((info.centerX - info.width / 2) * sx, (info.centerY - info.height / 2) * sy,
            (info.centerX + info.width / 2) * sx, (info.centerY + info.height / 2) * sy)
    }
}
