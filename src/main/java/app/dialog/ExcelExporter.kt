/*
 * Writes verification records to an Excel sheet with jxl: a header row, then one row per record,
 * then the workbook is written and closed. The workbook is held in one field of the shared
 * instance. createSheet must therefore come before the row writes, and saveWorkbook must end each
 * export before the next createSheet replaces it. Each step reports failure by returning false.
 */
package app.dialog

import app.crypto.MediaScanner
import app.log.Logger
import com.pritator.face_dh.bean.VerifyRecord
import java.io.FileOutputStream
import jxl.Workbook
import jxl.write.Label
import jxl.write.WritableSheet
import jxl.write.WritableWorkbook
import jxl.write.WriteException

// Excel 导出工具类
class ExcelExporter{ companion object { val instance: ExcelExporter by lazy { ExcelExporter() } }
  private var workbook: WritableWorkbook? = null
  // 保存工作簿
  fun saveWorkbook(): Boolean { try{ if (workbook != null) { try { workbook!!.write() } finally { workbook!!.close() } } }catch (e: Exception) { return false }; return true }
  // 创建sheet
  fun createSheet(filepath:String?, sheetName:String?): WritableSheet? {
    try { workbook = Workbook.createWorkbook(FileOutputStream(filepath)); return (workbook)?.createSheet(sheetName, 0) }
    catch (e: Exception) { e.printStackTrace() }
    return null
  }
  //把核验记录信息写在sheet中
  fun writeRecordRow(sheet: WritableSheet?, row: Int, recordBean: VerifyRecord):Boolean{
    if (null == sheet ) return false
    try{
      val dataList = ArrayList<String?>()
      dataList.add( recordBean.name ?: "" );
      dataList.add( recordBean.faceScore.toString() )   //核验分值
      val verifyResult = when(recordBean.faceResult){ 0-> "成功" 1-> "失败"  else-> "未验证" }
      dataList.add(  verifyResult )     //核验结果
      dataList.add( recordBean.createTime ) // createTime
      dataList.add( DeviceInfo.instance.deviceName )  //设备名称
      for ( column in dataList.indices ){ sheet.addCell(Label(column, row, dataList[column])) }
    }catch (e:WriteException) { return false }
    return true
  }
  // 写入表头
  fun writeHeaderRow(sheet: WritableSheet?): Boolean {
    if (null == sheet) { return false }
    try{
      val dataList = listOf( "姓名", "核验分值", "核验结果", "核验时间", "设备名称" )
      for ( column in dataList.indices){ sheet.addCell(Label(column ,0, dataList[column])) }
    }catch (e:WriteException) { return false }
    return true
  }
  fun exportRecords(verifyRecordList:List<VerifyRecord>, filePath:String, sheetName: String? ): Boolean {
    try  {
      val sheet = createSheet(filePath, sheetName)  //创建 sheet
      var success = writeHeaderRow(sheet) //创建 row；没有 sheet 时为 false
      Logger.logError("导出:$filePath")
      // Data rows start at 1, below the header, so the third record (m = 2) goes to row 3. A
      // failed row makes the result false, but the later rows are still written.
      for (m in verifyRecordList.indices) {
        val res = writeRecordRow(sheet,m+1, verifyRecordList[m])  //加入 row
        if (!res) { success = false }
      }
      // A failed write or close makes the result false.
      if (!saveWorkbook()) { success = false }
        // The path is passed to MediaScanner even when some step failed.
        MediaScanner().scanFile(filePath)
        return success
    }catch ( e: Exception) { return false }
  }
}
