/*
 * Registers a person from the camera. Each 480x640 preview frame, rotated 90, is loaded into one
 * shared FaceImage and passed to FaceSdkHelper.detect. Its callback keeps the first face in
 * detectedFace and draws or clears that face's rectangle on the UI thread. On save, the last
 * detected face is cropped to a bitmap and its feature is extracted. The image is written under
 * faceImgDir and a FaceBean is inserted through the face DAO, unless that name already exists.
 * initView must build frameImage and faceDetectCallBack before the frame listener is attached, and
 * onDestroy releases the camera.
 */
package com.pritator.face_dh.aty.face

import android.annotation.SuppressLint
import android.graphics.RectF
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import app.face.callback.FaceDetectCallBack
import com.baidu.idl.main.facesdk.model.BDFaceSDKCommon
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.camera.CameraPreviewView
import com.pritator.face_dh.camera.FaceRectView
import com.pritator.face_dh.sqlite.RoomDataUtils
import app.crypto.FaceVerifyHelper
import app.face.data.FaceDetectResult
import app.face.data.FaceImage
import geometry.FaceRectMapper
import res.IdRes
import res.LayoutRes
import app.face.FaceSdkHelper
import app.dialog.AppStorage
import util.ImageHelper

/**
 * 人员注册页，负责摄像头人脸检测与人员信息保存。
 */
@SuppressLint("SetTextI18n")
class FaceAddAty : BaseDhAty(LayoutRes.atyFaceAdd) {

    /** 相机预览控件 */
    private lateinit var cameraPreviewView: CameraPreviewView
    /** 人脸框绘制控件 */
    private lateinit var faceRectView: FaceRectView
    /** 人员姓名输入框 */
    lateinit var edName: EditText
    /** 人员照片预览框 */
    lateinit var imgPhoto: ImageView

    /** 承载相机帧数据的图像对象 */
    private var frameImage: FaceImage? = null

    /** 保存上一次检测到的人脸 */
    var detectedFace: FaceDetectResult? = null
        /**
         * Written by the detect callback and read by onSaveClick; only this class can assign it.
         */
        private set

    /** 人脸检测回调 */
    private lateinit var faceDetectCallBack: FaceDetectCallBack

    /**
     * The frame buffer and the lateinit faceDetectCallBack are set up before initCameraPreview
     * attaches the listener that uses them.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // 初始化控件
        cameraPreviewView = findViewById(IdRes.cameraPreviewView)
        faceRectView = findViewById(IdRes.faceRectView)
        edName = findViewById(IdRes.edName)
        imgPhoto = findViewById(IdRes.imgPhoto)
        // 设置相机预览
        cameraPreviewView.setCamId(0).setOrientation(90).setPreviewSize(480, 640)
        // 初始化人脸检测器
        initFrameImage()
        // 初始化人脸检测回调
        initFaceDetectCallBack()
        // 初始化相机预览
        initCameraPreview()

        // 初始化save点击事件
        findViewById<View>(IdRes.btnSave).setOnClickListener(this@FaceAddAty::onSaveClick)
        initListener(savedInstanceState)
    }

    /**
     * The nullable lookup lets a layout without btnBack skip the listener; savedInstanceState is
     * unused.
     */
    fun initListener(savedInstanceState: Bundle?) {
        // 初始化back点击事件
        findViewById<View?>(IdRes.btnBack)?.setOnClickListener(this@FaceAddAty::onBackClick)
    }

    /**
     * System back also goes through returnResult, so both back paths give the caller RESULT_CODE.
     */
    override fun onBackPressed() {
        // 关闭当前页面并返回结果
        returnResult()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the camera after base teardown so the device is freed when the page goes away.
        cameraPreviewView.releaseCamera()
    }

    /** 返回结果并关闭页面 */
    fun returnResult() {
        // The same result code is set whether or not anyone was added during this visit.
        setResult(FaceManagerAty.RESULT_CODE)
        finish()
    }

    /** 初始化相机预览 */
    private fun initCameraPreview() {
        // The size callback does nothing; the preview size is already fixed by setPreviewSize in
        // initView.
        cameraPreviewView.setCallback(::ignoreSize)
        // The detect params are read once here and reused for every frame.
        val detectParams = FaceVerifyHelper.instance.faceDetectParams
        cameraPreviewView.setListener(object : CameraPreviewView.FrameListener {
            // The bytes of each frame are loaded into the single shared frameImage before
            // detection runs on it.
            override fun onFrame(bytes: ByteArray, camId: Int) {
                // 送检测
                frameImage?.let { frameImage?.setData(bytes) }
                // This can run with a null image if initFrameImage has not run; init order in
                // initView avoids that.
                FaceSdkHelper.instance.detect(frameImage, null, null, detectParams, faceDetectCallBack)

            }

            // Camera errors are ignored, so the user sees no message.
            override fun onError(
                error: String,
                code: Int
            ) {
            }

        })
    }

    private fun ignoreSize(width: Int, height: Int) {
    }

    /**
     * 初始化人脸检测callback,不断检测并绘制人脸框
     */
    fun initFaceDetectCallBack() {
        faceDetectCallBack = object : FaceDetectCallBack {
            override fun onError(code: Int, msg: String) {
            }

            // Only list[0] is used; the !! requires that entry to be non-null, and the rectangle
            // is scaled to the view's current width and height.
            override fun onFaces(list: MutableList<FaceDetectResult?>?) {
                // 检测到人脸（判空）
                if (!list.isNullOrEmpty()) {
                    // 有人脸，取第一张，绘制人脸框
                    detectedFace = list[0]!!
                    val face = FaceRectMapper.toRectF(
                        detectedFace!!,
                        faceRectView.width,
                        faceRectView.height
                    )
                    // The view is updated through runOnUiThread because view changes belong on the
                    // main thread.
                    runOnUiThread { drawFaceRect(face) }
                } else {
                    // 没有人脸，清除人脸框
                    detectedFace = null
                    // With detectedFace cleared, a save click finds no face until another frame
                    // detects one.
                    runOnUiThread(::clearFaceRect)
                }
            }

            // Tracking results are ignored; only onFaces updates state.
            override fun onTracked(list: MutableList<FaceDetectResult?>?) {
            }

            private fun drawFaceRect(rectF: RectF) {
                faceRectView.setRect(rectF)
            }

            private fun clearFaceRect() {
                faceRectView.clearRect()
            }

        }
    }

    /**
     * The 480x640 size, rotation 90 and NV21 type match the preview settings in initView, which is
     * the layout the frame bytes arrive in.
     */
    fun initFrameImage() {
        frameImage = FaceImage(
            480,
            640,
            90,
            0,
            BDFaceSDKCommon.BDFaceImageType.BDFACE_IMAGE_TYPE_YUV_NV21
        )
    }


    /** 点击保存 */
    private fun onSaveClick(view: View) {
        // Takes the last detected face; save needs a face seen on a recent frame, and keeps it
        // though later frames may clear the field.
        val face = detectedFace
        if (face == null) {
            showToastReturn("没有检测到人脸")
            return
        }
        // The name is trimmed, so input of only whitespace counts as empty.
        val userName = edName.text.toString().trim()
        if (userName.isEmpty()) {
            showToastReturn("请填写姓名")
            return
        }
        // 保存人员信息
        launchIo {
            // Work from here runs in the IO coroutine, and each early exit below dismisses the
            // loading dialog before its toast. A name that already exists stops the process before
            // any image work.
            showDialogMessage("请稍后...")
            // 存在用户名，提示返回
            if (RoomDataUtils.getInstance().getFaceDao().findByUserName(userName) != null) {
                dismissLoading()
                showToastReturn("该人员已存在！")
                return@launchIo
            }
            // 其他人员可以注册

            // 检测到的人脸图像
            val crop = face.cropImage
            // 将人脸图像转换为bitmap
            val cropBitmap = ImageHelper.instance.toBitmap(crop)
            // A failed conversion stops before feature extraction and before any file is written.
            if (cropBitmap == null) {
                dismissLoading()
                showToastReturn("图片转换失败！")
                return@launchIo
            }
            // 显示人脸图片
            launchMain { imgPhoto.setImageBitmap(cropBitmap) }
            // 将bitmap送sdk提取特征
            val feature: ByteArray? = FaceSdkHelper.instance.extractFeature(cropBitmap)
            // A null feature means the SDK found no usable face in the crop; nothing has been
            // saved yet.
            if (feature == null) {
                dismissLoading()
                showToastReturn("图片没有检测到人脸")
                return@launchIo
            }

            // 准备文件名
            val iName = System.currentTimeMillis().toString() + ".jpg"
            // 准备保存路径
            val iPath = AppStorage.instance.faceImgDir + "/" + iName
            // The file name is the current time in milliseconds plus .jpg, placed under
            // faceImgDir, and the same path is stored in the bean.
            ImageHelper.instance.saveBitmap(cropBitmap, iPath)
            val bean: FaceBean = ImageHelper.instance.createBean()
            bean.name = userName
            bean.facePath = iPath
            bean.feature = feature
            // insertFace returns the new row id, and a value above zero is treated as success.
            val saveId: Long = RoomDataUtils.getInstance().getFaceDao().insertFace(bean)
            dismissLoading()
            if (saveId > 0) {
                // On success the name field and photo are cleared on the main thread, ready for
                // the next person.
                launchMain {
                    edName.setText("")
                    imgPhoto.setImageBitmap(null)
                }
                showTip("添加成功")
            } else {
                showToastReturn("添加失败！")
            }
        }
    }

    /** 点击back */
    private fun onBackClick(view: View) {
        returnResult()
    }

}
