/*
 * Screen that lists stored SyncTime records page by page and lets the user add one by picking a
 * date and time. The base page class gets the adapter and layout; the overrides below give it
 * count, page, search and delete queries on the Room sync-time DAO. A picked time is kept as a
 * formatted string in selectedDate. save parses that string into two millisecond values, inserts a
 * record inside launchIo, resets the form and reloads the list. updateSelection clears the pending
 * choice and shows or hides the add form.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.os.SystemClock
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.pritator.face_dh.R
import com.pritator.face_dh.adapter.TimeAdapter
import com.pritator.face_dh.aty.base.BasePageAty
import com.pritator.face_dh.bean.SyncTime
import com.pritator.face_dh.sqlite.RoomDataUtils
import app.crypto.PersonSync
import picker.DatePickerBuilder
import app.log.DateFormatter
import java.util.Date

class TimeAty : BasePageAty<SyncTime>(TimeAdapter(R.layout.item_time), R.layout.aty_time) {

    val clearLayout: View by lazy { findViewById<View>(R.id.layout_clear) }
    val timeText: TextView by lazy { findViewById<TextView>(R.id.tv_time) }
    val typeCheckBox: CheckBox by lazy { findViewById<CheckBox>(R.id.cb_type) }
    val saveButton: View by lazy { findViewById<View>(R.id.btn_save) }
    val resetButton: View by lazy { findViewById<View>(R.id.btn_reset) }

    /**
     * Each of these overrides passes straight through to the same DAO, so the base class's paging,
     * search and delete actions all act on the sync-time table.
     */
    override fun deleteAllData(): Int = RoomDataUtils.getInstance().getSyncTimeDao().deleteAll()

    override fun queryCount(): Int = RoomDataUtils.getInstance().getSyncTimeDao().getCount()

    override fun queryPage(offset: Int, limit: Int): List<SyncTime> = RoomDataUtils.getInstance().getSyncTimeDao().findSyncPage(offset, limit)

    override fun searchData(key: String): List<SyncTime> = RoomDataUtils.getInstance().getSyncTimeDao().searchByKeyword(key)

    override fun deleteItem(item: SyncTime) {
        RoomDataUtils.getInstance().getSyncTimeDao().deleteById(
            item.id
        )
    }

    /**
     * An empty string means no time has been chosen. save refuses to run in that state, and
     * updateSelection sets it back to empty.
     */
    private var selectedDate = ""

    private val dateTimeFormat = "yyyy-MM-dd HH:mm"
    private val timeFormat = "HH:mm"

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setTitleText("同步时间管理")

        findViewById<View>(R.id.btn_add).setOnClickListener { updateSelection() }

        // 时间点击
        timeText.setOnClickListener { openDatePicker() }

        // 保存时间
        saveButton.setOnClickListener { save() }

        // 重置时间
        resetButton.setOnClickListener { updateSelection(false) }
    }

    /**
     * 打开日期时间选择器
     */
    fun openDatePicker() {
        // The callback formats the picked Date with the minute-precision pattern, so seconds never
        // reach selectedDate.
        DatePickerBuilder(this) { date: Date, _: View? ->
            selectedDate = DateFormatter.getInstance().format2(date, dateTimeFormat)

            timeText.text = selectedDate
        }
            .setType(booleanArrayOf(true, true, true, true, true, false))
            .build().show()
    }

    /**
     * 添加记录
     */
    fun save () {
        if (selectedDate.isEmpty()) {
            showToast("请选择时间！")
            return
        }

        // --- 解析时间戳 ---
         val startTimeMillis: Long = parseDateMillis(selectedDate, dateTimeFormat)

        // 提取时间部分用于 startDate
        val timeOfDay: String = PersonSync.getInstance().toTimeOfDay(
            selectedDate
        )
        // The time-of-day string is parsed with the HH:mm pattern alone, so this value depends
        // only on hour and minute. If parsing fails, it is -1.
        val startDateMillis: Long = parseDateMillis(timeOfDay, timeFormat)

        val currentSystemTs: Long = System.currentTimeMillis()
        val diffMinutes: Long = (currentSystemTs - startTimeMillis) / 1000 / 60

        // --- 执行数据库保存 ---
        showLoading("请稍后...")
        launchIo {
            // This keeps the loading dialog up for at least half a second before the insert.
            SystemClock.sleep(500)

            val syncTime = SyncTime()
            syncTime.startTime = startTimeMillis.toString()
            syncTime.startDate = startDateMillis.toString()
            // The type is 1 when the box is checked and 0 otherwise.
            syncTime.type = if (typeCheckBox.isChecked) 1 else 0
            syncTime.createTime = DateFormatter.getInstance().getCurrentDateTime()

            RoomDataUtils.getInstance().getSyncTimeDao().insertSyncTime(syncTime)

            hideLoading()
            showTip(text = "添加成功！")
            // updateSelection changes views, so it is posted to the UI thread. Passing false also
            // hides the add form.
            runOnUiThread {
                updateSelection(false)
            }
            // 重新加载列表
            loadPage()
        }
    }

    /**
     * 更新 选择
     */
    fun updateSelection(isVisible: Boolean = true) {
        selectedDate = ""

        // With the default true (the add button), the form is shown. Reset and a successful save
        // pass false to hide it.
        clearLayout.visibility = if (isVisible) View.VISIBLE else View.GONE

        timeText.text = "点击选择时间"
    }

    /**
     * 获取日期时间对应的毫秒数
     */
    fun parseDateMillis(dateStr: String, format: String): Long {
        val date = DateFormatter.getInstance().parse2(dateStr, format)
        // A null parse result becomes -1, which save then stores as the text "-1".
        return date?.time ?: -1
    }
}
