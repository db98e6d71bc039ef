/*
 * Camera screen that decodes QR codes and returns the first decoded text to the caller. The
 * analyzer restricts decoding to QR hints within a centred scan area, and the result callback
 * stops analysis before finishing.
 */
package com.pritator.face_dh.aty

import android.content.Intent
import com.google.zxing.Result
import com.king.zxing.analyze.MultiFormatAnalyzer
import com.king.camera.scan.CameraScan
import com.king.zxing.BarcodeCameraScanActivity
import com.king.camera.scan.analyze.Analyzer
import com.king.zxing.DecodeConfig
import com.king.zxing.DecodeFormatManager
import com.king.camera.scan.AnalyzeResult

class QrCodeScanAty : BarcodeCameraScanActivity() {

    /**
     * 获取扫码结果回调
     *
     * @param result
     */
    override fun onScanResultCallback(result: AnalyzeResult<Result>) {
        // Stops analysing further frames so only one result is delivered.
        cameraScan.setAnalyzeImage(false)
        val data = result.result.text
        val intent = Intent();
        intent.putExtra("data", data)
        // Callers read the text from the "data" extra under result code 10080.
        setResult(10080, intent)
        finish()
    }

    /**
     * 创建分析器
     * @return 分析器
     */
    override fun createAnalyzer(): Analyzer<Result>? {
        // A ratio of 0.8 with zero offsets gives a centred scan area.
        return MultiFormatAnalyzer(DecodeConfig().apply {
            setHints(DecodeFormatManager.QR_CODE_HINTS)
                .setSupportVerticalCode(false)
                .setAreaRectRatio(0.8f)
                .setAreaRectVerticalOffset(0)
                .setAreaRectHorizontalOffset(0)

        })

    }

    override fun initCameraScan(cameraScan: CameraScan<Result>) {
        super.initCameraScan(cameraScan)
        // 根据需要设置CameraScan相关配置
        cameraScan.setPlayBeep(true)
    }
}
