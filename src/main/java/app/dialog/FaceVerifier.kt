package app.dialog

import app.face.FaceSdkHelper
import app.face.data.FaceDetectResult
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.face_dh.bean.VerifyResult
import util.ImageHelper

/** Turns a tracked face into the recognition result: its feature searched in the face table by FaceSdkHelper. */
class FaceVerifier {
    /** Reads the face table, so not on the main thread. A face without a feature, or with no stored face close enough, fails. */
    fun verify(faceDetectResult: FaceDetectResult): VerifyResult {
        // A face with no feature skips the search and fails with score 0, without reading the face
        // table.
        val feature = faceDetectResult.feature
        val (face, score) = feature?.let { FaceSdkHelper.getInstance().dbManager.dbHelper.search(it) } ?: Pair(null, 0f)
        val verify = VerifyResult()
        val record = VerifyRecord()
        verify.verifyRecord = record
        verify.livenessModel = faceDetectResult
        verify.cameraFeature = feature
        verify.featureResult = feature != null
        // The photo, the feature and the score are filled in before the match is checked, so a
        // failed result carries them too.
        verify.cameraBitmap = ImageHelper.instance.toBitmap(faceDetectResult.cropImage)
        verify.voucherType = VerifyResult.VoucherType.FACE
        record.faceScore = score
        // No match: faceScore still holds the best score found, which was below the
        // "identifyScores" setting.
        if (face == null) {
            verify.result = VerifyResult.Result.FAILED
            verify.dataType = VerifyResult.DataType.face_unknown
            return verify
        }
        verify.result = VerifyResult.Result.SUCCESS
        verify.dataType = VerifyResult.DataType.face_in_time
        verify.face = face
        verify.idCardName = face.name
        verify.idCardNo = face.idCard
        verify.personId = face.personId
        verify.employeeId = face.employeeId
        verify.personType = face.personType
        verify.phone = face.phone
        record.personType = face.personType
        record.facePath = face.facePath
        return verify
    }

    companion object {
        /**
         * Made when the class loads; every caller shares this one instance.
         */
        private val instance = FaceVerifier()

        @JvmStatic
        fun getInstance() = instance
    }
}
