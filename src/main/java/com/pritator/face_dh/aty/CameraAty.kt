/*
 * Shows a camera preview on a TextureView, keeps the latest preview frame, and turns it into a
 * bitmap when the user taps the button or when a countdown ends, if the stored "openAutoTake"
 * preference is on. initView finds the views, starts the camera with onFrameCallback as its frame
 * sink, and then may start the countdown. takePhoto stops the camera, decodes imageData off the
 * main thread, hands the bitmap and cameraType to FaceEventHub, and finishes. The countdown, the
 * button and onDestroy all share autoTakeJob and cancel it before capture or teardown.
 */
package com.pritator.face_dh.aty

import app.camera.CameraUtil
import android.os.Bundle
import android.view.TextureView
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.crypto.BitmapUtils
import app.crypto.FaceEventHub
import app.dialog.PrefsHelper
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.camera.FaceRectView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import res.R

class CameraAty : BaseDhAty(R.layout.aty_camera){
    companion object {
        private const val REQUEST_CODE = 10089
        private const val EXTRA_CAMERA_DATA = "cameraData"

    }


    /**
     * Read once in initView. It only decides whether startAutoTake runs.
     */
    @Volatile
    private var openAutoTake = false

    /**
     * 摄像头类型，由启动页面传入
     */
    var cameraType = 0
        private set

    lateinit var camera: TextureView
    lateinit var faceRectView: FaceRectView
    lateinit var cameraUtil: CameraUtil

    private lateinit var btnSelectCard: View
     private lateinit var tvTime: TextView
    private var autoTakeJob: Job? = null

    /**
     * Seconds left. Each tick lowers it by one, so from 7 the label shows 6 after the first second
     * and reaches 0 after seven ticks.
     */
    private var countdown = 7
    /**
     * Every frame overwrites imageData, so takePhoto always decodes the most recent one.
     * callbackType is ignored.
     */
    private fun onFrameCallback(bytes: ByteArray, callbackType: Int) {
        imageData = bytes
        onPreviewFrame(bytes)
    }
    var imageData: ByteArray? = null
        private set

    /**
     * 预览图片数据回调至此
     */
    private fun onPreviewFrame(bytes: ByteArray) {
    }
    /**启动自动拍照**/
    private fun startAutoTake() {
        autoTakeJob?.cancel()
        autoTakeJob = lifecycleScope.launch(Dispatchers.Default) {
            // Collects only while resumed. After a pause the flow restarts with its one-second
            // delay, but countdown keeps its value, so the timer picks up where it stopped rather
            // than resetting.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                 flow {
                    delay(1000)
                    while (true) {
                        emit(0)
                        delay(1000)
                    }
                }.onStart {
                    withContext(Dispatchers.Main){
                        tvTime.text = "倒计时:$countdown"
                    }
                }.collect {
                    countdown--
                    if (countdown <= 0) {
                        // Clamps the value so the label never shows a negative number.
                        countdown = 0
                    }
                    withContext(Dispatchers.Main){
                        tvTime.text = "倒计时:$countdown"
                    }
                    if (countdown <= 0) {
                        // Cancelling the job that runs this collector also cancels this coroutine,
                        // so anything after takePhoto here is skipped. takePhoto
                        // launches its own coroutine, so the capture still runs.
                        autoTakeJob?.cancel()
                        takePhoto()
                    }

                }
            }

        }
    }
    fun takePhoto(){
        cameraUtil.stopCamera()
        lifecycleScope.launch(Dispatchers.Main) {
            // Disabled so that a second tap cannot start another capture while decoding runs.
            btnSelectCard.isEnabled = false
            withContext(Dispatchers.Default){
                val bitmap = BitmapUtils.decodeCameraFrame(imageData)
                // A null result ends with an error message instead. Either way the activity
                // finishes.
                if(bitmap == null){
                    showErrorMessage("拍照错误！")
                }else{
                    FaceEventHub.getInstance().notifyBitmap(bitmap, cameraType)
                }
                finish()
            }

        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("拍照")
        openAutoTake = PrefsHelper.getInstance().getBoolean("openAutoTake")
        // Defaults to 0 when the launcher passes no extra. The value is forwarded with the bitmap.
        cameraType = intent.getIntExtra(EXTRA_CAMERA_DATA, 0)
        tvTime = findViewById(R.id.tvTimer)
        camera = findViewById(R.id.textureView)
        faceRectView = findViewById(R.id.faceRectView)

        cameraUtil = CameraUtil(0, 90)
        camera.surfaceTextureListener = cameraUtil
        cameraUtil.startCamera(0, ::onFrameCallback)
        btnSelectCard = findViewById(R.id.btnSelectCard)
        btnSelectCard.setOnClickListener {
            // Taps do nothing until the first preview frame has arrived.
            if(imageData == null) return@setOnClickListener
            autoTakeJob?.cancel()
            takePhoto()
        }
        if(openAutoTake){
            startAutoTake()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
       // Stops a pending countdown so it cannot call takePhoto after destruction.
       autoTakeJob?.cancel()
        cameraUtil.stopCamera()
    }


}
