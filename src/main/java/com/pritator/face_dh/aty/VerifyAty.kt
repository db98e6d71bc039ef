/*
 * Runs a camera-based face verification screen: each preview frame is copied into one reused NV21
 * FaceImage and passed to FaceSdkHelper.detect, whose callback draws the first face's rectangle
 * and hands tracked faces to FaceVerifier. The volatile detecting flag lets only one verification
 * run at a time, and failures are retried up to maxRetryCount before a fail result is shown. Any
 * shown result, and any error, schedules a reset three seconds later that hides the result panel
 * and clears the retry count and the flag. Buttons toggle the torch and swap between the front and
 * back cameras, and person counts are read from the Room database at start.
 */
package com.pritator.face_dh.aty

import android.annotation.SuppressLint
import android.hardware.Camera
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.crypto.FaceVerifyHelper
import app.crypto.SoundPlayer
import app.dialog.DeviceInfo
import app.dialog.FaceVerifier
import app.dialog.PrefsHelper
import app.face.FaceSdkHelper
import app.face.data.FaceDetectResult
import app.face.data.FaceImage
import app.face.callback.FaceDetectCallBack
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.SoundType
import com.pritator.face_dh.bean.VerifyResult
import com.pritator.face_dh.camera.CameraPreviewView
import com.pritator.face_dh.camera.FaceRectView
import com.pritator.face_dh.sqlite.RoomDataUtils
import geometry.FaceRectMapper
import kotlinx.coroutines.delay
import res.R

@SuppressLint("SetTextI18n")
class VerifyAty : BaseDhAty(R.layout.activity_face_factory) {
    lateinit var layFaceResult: View
    lateinit var tvName: TextView
    lateinit var tvPersonCount: TextView
    lateinit var tvFeatureCount: TextView
    lateinit var imgPhoto: ImageView
    lateinit var imgBg: ImageView

    private var faceInfo: FaceDetectResult? = null
    private var frameImage: FaceImage? = null
    private lateinit var faceDetectCallBack: FaceDetectCallBack

    /**
     * Set in dispatchFace and cleared only by a retryable failure or by resetFaceResult; it is
     * written from coroutines and read in the detection callback, so it is kept volatile.
     */
    @Volatile
    private var detecting = false  // 防并发
    /**
     * Counts failed attempts since the last reset and goes back to 0 only in resetFaceResult.
     */
    private var retryCount = 0
    /**
     * Rotation given to the preview and the frame image: 90 for the back camera and 270 for the
     * front, always set together with cameraFacing.
     */
    private var cameraRotation: Int = 90
    private var cameraFacing: Int = Camera.CameraInfo.CAMERA_FACING_BACK
    private lateinit var imgSwitch: View
    private lateinit var imgFlash: View
    /**
     * Read once in initView; when true, the yaw check in onTracked is skipped.
     */
    private var closeLive: Boolean = false
    var maxRetryCount: Int = 5
        private set
    val topBar by lazy { findViewById<View>(R.id.cl_top) }
    private lateinit var faceRectView: FaceRectView
    private lateinit var cameraPreviewView: CameraPreviewView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if(FaceVerifyHelper.getInstance().isMpt350Device){
            topBar.setPadding(0, 25, 0, 0)
        }
        closeLive = PrefsHelper.getInstance().getBoolean("closeLive")

        layFaceResult = findViewById(R.id.lay_face_result)
        tvName = findViewById(R.id.tv_name)
        tvPersonCount = findViewById(R.id.tv_person_count)
        tvFeatureCount = findViewById(R.id.tv_feature_count)
        imgPhoto = findViewById(R.id.img_photo)
        imgBg = findViewById(R.id.lay_bg)
        findViewById<TextView>(R.id.tv_device_name).text = DeviceInfo.getInstance().deviceName

        faceRectView = findViewById(R.id.camera_surface_view)
        cameraPreviewView = findViewById(R.id.cameraPreviewView)

        // The front camera is chosen only when more than one camera is listed; otherwise the
        // back-camera defaults stay.
        if (FaceVerifyHelper.getInstance().listCameras().size > 1) {
            setFrontCamera()
        }

        // The callback and the frame buffer must exist before initCamera installs the frame
        // listener that uses both.
        initFaceDetectCallBack()
        initFrameImage()

        // The 480x640 preview size must match the FaceImage dimensions built in
        // initFrameImage, because each frame's bytes go straight into that reused buffer.
        cameraPreviewView.setCamId(cameraFacing).setOrientation(cameraRotation).setPreviewSize(480, 640)

        initCamera()

        loadPersonStats()

        imgFlash = findViewById<View>(R.id.img_flash).apply {
            setOnClickListener {
                onFlashClick(it)
            }
        }
        imgSwitch = findViewById<View>(R.id.img_switch).apply {
            setOnClickListener {
                onSwitchClick(it)
            }
        }
    }

    fun initFaceDetectCallBack() {
        faceDetectCallBack = object : FaceDetectCallBack {
            override fun onError(code: Int, msg: String) {
            }

            override fun onFaces(faceInfoList: List<FaceDetectResult?>?) {
                // A null or empty list clears the drawn rectangle, and every view change is posted
                // with runOnUiThread.
                if (faceInfoList.isNullOrEmpty()) {
                    runOnUiThread { faceRectView.clearRect() }
                    return
                }
                // Only the first face is mapped into view coordinates, using the FaceRectView's
                // current width and height.
                val rect = FaceRectMapper.toRectF(
                    faceInfoList[0]!!, faceRectView.width, faceRectView.height
                )
                runOnUiThread { faceRectView.setRect(rect) }
            }

            override fun onTracked(faceInfoList: List<FaceDetectResult?>?) {
                if (faceInfoList != null) {
                    faceInfo = faceInfoList[0]
                    val face = faceInfo ?: return
                    // Unless liveness is closed, a face with yaw below 0.8 is dropped. For
                    // example, yaw 0.5 returns here, while yaw 0.9 goes on to dispatchFace.
                    if (isCloseLive().not() && face.yaw < 0.8) return
                    dispatchFace(face)
                }
            }
        }
    }

    /** 创建复用的预览帧图像对象 */
    fun initFrameImage() {
        frameImage = FaceImage(
            480, 640, cameraRotation, 0, BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21
        )
    }

    /**
     * 同一时间只识别一张人脸
     */
    private fun dispatchFace(faceDetectResult: FaceDetectResult) {
        // While a verification is running or a result is on screen, later faces are ignored.
        if (detecting) return
        detecting = true
        verify(faceDetectResult)
    }

    private fun verify(faceDetectResult: FaceDetectResult) {
        launchIo {
            val verify = FaceVerifier.getInstance().verify(faceDetectResult)
            if (verify.result == VerifyResult.Result.FAILED) {
                // With maxRetryCount 5, the first five failures raise retryCount to 1 through 5
                // and reopen the gate for the next tracked face. The sixth failure shows the fail
                // result and leaves detecting set until the reset.
                if (retryCount < maxRetryCount) {
                    retryCount++
                    detecting = false
                } else {
                    showFailResult(verify)
                }
            } else {
                // A personType of 2 still shows a result, but with the DJ sound and the header
                // background instead of SUCCESS and the title background.
                val flag = verify.verifyRecord.personType != 2
                showSuccessResult(verify, flag)
            }
        }
    }

    /** 切换闪光灯 */
    private fun onFlashClick(flashBtn: View) {
        if (!cameraPreviewView.isFlashSupported) {
            showToast("\u6b64\u8bbe\u5907\u4e0d\u652f\u6301\u63a7\u5236\u95ea\u5149\u706f\u6216\u8bf7\u7b49\u5f85\u76f8\u673a\u6253\u5f00\uff01")
            return
        }
        // The button is disabled for 500 ms so that quick repeated taps cannot toggle the torch
        // twice.
        flashBtn.isEnabled = false
        if (cameraPreviewView.isTorchOn) {
            cameraPreviewView.turnOffFlash()
        } else {
            cameraPreviewView.turnOnFlash()
        }
        flashBtn.postDelayed({ flashBtn.isEnabled = true }, 500)
    }

    /** 切换前后置摄像头 */
    private fun onSwitchClick(view: View) {
        // Both buttons stay disabled until the open callback set in initCamera calls
        // enableControls.
        view.isEnabled = false
        imgFlash.isEnabled = false
        switchCamera()
        // switchCamera has already updated cameraRotation, so the reused frame's left field
        // receives the new rotation.
        frameImage?.left = cameraRotation
        cameraPreviewView.releaseCamera()
        // The camera is reopened one second after release, with the new id and orientation.
        imgSwitch.postDelayed({ restartCamera() }, 1000)
    }

    private fun restartCamera() {
        cameraPreviewView.setCamId(cameraFacing).setOrientation(cameraRotation)
        cameraPreviewView.scheduleOpen()
    }

    private fun enableControls(width: Int, height: Int) {
        // 摄像头打开后才允许使用按钮
        imgSwitch.isEnabled = true
        imgFlash.isEnabled = true
    }

    private fun loadPersonStats() {
        launchIo {
            // Both counts are read inside launchIo, and only the text update runs in launchMain.
            val personCount = RoomDataUtils.getInstance().getFaceDao().countFaces()
            val featureCnt = RoomDataUtils.getInstance().getFaceDao().countValidFaces()
            launchMain {
                tvPersonCount.text = "人数:$personCount"
                tvFeatureCount.text = "特征:$featureCnt"
            }
        }
    }

    private fun initCamera() {
        // Each camera open re-enables the buttons; the width and height are ignored.
        cameraPreviewView.setCallback { _, _ -> enableControls(0, 0) }
        val faceDetectConfig = FaceVerifyHelper.getInstance().faceDetectParams
        cameraPreviewView.setListener(object : CameraPreviewView.FrameListener {
            override fun onFrame(data: ByteArray?, camId: Int) {
                // Each frame overwrites the one shared FaceImage before detection, so the image
                // holds only the latest frame.
                frameImage?.setData(data)
                FaceSdkHelper.getInstance().detect(frameImage, null, null, faceDetectConfig, faceDetectCallBack)
            }

            override fun onError(reason: String, code: Int) {}
        })
    }

    override suspend fun onError(e: Exception) {
        super.onError(e)
        // After an error, the same three-second reset clears detecting and retryCount so that
        // verification can resume.
        scheduleReset()
    }

    fun setFrontCamera() {
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT
        cameraRotation = 270
        cameraPreviewView.setFront()
        faceRectView.setCamera_scale_rect(true)
    }

    private fun setBackCamera() {
        cameraFacing = Camera.CameraInfo.CAMERA_FACING_BACK
        cameraRotation = 90
        cameraPreviewView.setBack()
        faceRectView.setCamera_scale_rect(false)
    }

    override fun onPause() {
        super.onPause()
        onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraPreviewView.releaseCamera()
    }

    private fun resetFaceResult() {
        layFaceResult.visibility = View.GONE
        // Clearing detecting here is what lets dispatchFace accept faces again after a result or
        // an error.
        retryCount = 0
        detecting = false
    }

    private fun scheduleReset() {
        launchIo {
            delay(3 * 1000L)
            launchMain { resetFaceResult() }
        }
    }

    fun isCloseLive() = closeLive

    /**
     * 识别失败的结果显示
     */
    fun showFailResult(verify: VerifyResult) {
        // This runs inside the verify coroutine, so the submission and the FAILED sound happen
        // there, and only the view updates go through launchMain.
        FaceVerifyHelper.getInstance().submitVerifyResult(verify)
        SoundPlayer.getInstance().play(SoundType.FAILED)
        launchMain {
            imgBg.background = FaceVerifyHelper.getInstance().buttonBackground
            layFaceResult.visibility = View.VISIBLE
            tvName.text = verify.idCardName
            imgPhoto.setImageBitmap(verify.cameraBitmap)
        }
        scheduleReset()
    }

    /**
     * 识别通过的结果显示，passed 决定提示音和背景
     */
    fun showSuccessResult(verify: VerifyResult, passed: Boolean) {
        FaceVerifyHelper.getInstance().submitVerifyResult(verify)
        launchMain {
            imgBg.apply {
                background = if (passed) {
                    // Unlike the fail path, the sound here is played inside launchMain and is
                    // chosen by passed.
                    SoundPlayer.getInstance().play(SoundType.SUCCESS)
                    FaceVerifyHelper.getInstance().titleBackground
                } else {
                    SoundPlayer.getInstance().play(SoundType.DJ)
                    FaceVerifyHelper.getInstance().headerBackground
                }
            }
            layFaceResult.visibility = View.VISIBLE
            tvName.text = verify.idCardName
            imgPhoto.setImageBitmap(verify.cameraBitmap)
        }
        scheduleReset()
    }

    fun switchCamera() {
        // Back switches to front (270); any other facing switches to back (90).
        if (cameraFacing == Camera.CameraInfo.CAMERA_FACING_BACK) setFrontCamera()
        else setBackCamera()
    }

}
