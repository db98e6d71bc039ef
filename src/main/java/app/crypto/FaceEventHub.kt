package app.crypto

import android.graphics.Bitmap
import app.face.FaceSdkHelper
import com.pritator.face_dh.bean.DhPersonInfo

/**
 * Fans face events out to every registered listener, in the order they were added.
 */
class FaceEventHub {
    private val listeners: MutableList<FaceSdkHelper.FaceCompareListener> = ArrayList()

    /**
     * Listeners run on the caller's thread, one after another.
     */
    fun notifyPerson(person: DhPersonInfo.InfoDTO.PersonDTO) {
        listeners.forEach {
            it.returnPerson(person)
        }
    }

    fun notifyBitmap(bitmap: Bitmap, faceId: Int) {
        listeners.forEach {
            it.returnBmp(bitmap, faceId)
        }
    }

    companion object {
        /**
         * One shared hub per process, created on first access.
         */
        private val instance: FaceEventHub by lazy { FaceEventHub() }
        val INSTANCE get() = instance
        @JvmName("get") fun getInstance() = instance
    }
}
