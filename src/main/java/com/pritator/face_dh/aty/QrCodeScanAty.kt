package com.pritator.face_dh.aty

import android.content.Intent
import barcode.DecodedBarcode
import barcodeanalyzer.BarcodeAnalyzer
import com.king.camera.scan.CameraScan
import com.king.zxing.BarcodeCameraScanActivity
import analyzer.Analyzer
import decodeconfig.AnalyzerConfig
import decodeconfig.DecodeFormats
import scanresult.ScanResult

class QrCodeScanAty : BarcodeCameraScanActivity() {

    /**
     * 获取扫码结果回调
     *
     * @param result
     */
    override fun onScanResultCallback(result: ScanResult<DecodedBarcode>) {
        // Called before reading the result, so that one scan produces one result before the screen
        // closes.
        cameraScan.e(false)
        val resultData = result.result
        val data = resultData.text
        val intent = Intent();
        intent.putExtra("data", data)
        // The caller reads the scanned text from the "data" extra and must match this result code,
        // 10080.
        setResult(10080, intent)
        finish()
    }

    /**
     * 创建分析器
     * @return 分析器
     */
    override fun createAnalyzer(): Analyzer<DecodedBarcode>? {
        return BarcodeAnalyzer(AnalyzerConfig().apply {
            // Only QR codes are decoded, inside a centred area covering 0.8 of the preview with no
            // offset.
            setDecodeHints(DecodeFormats.QR_CODE_HINTS)
                .setVerticalCodeEnabled(false)
                .setScanAreaRatio(0.8f)
                .setScanAreaVerticalOffset(0)
                .setScanAreaHorizontalOffset(0)

        })

    }

    override fun initCameraScan(cameraScan: CameraScan<DecodedBarcode>) {
        super.initCameraScan(cameraScan)
        // 根据需要设置CameraScan相关配置
        cameraScan.h(true)
    }

    companion object
}
