/*
 * Shows a paged list of CauseBean records from the Room cause DAO, and the overrides at the bottom
 * supply the query, count, search and delete operations that BasePageAty calls. Tapping the add
 * row opens an input dialog. On submit, AddCauseListener shows a loading indicator and runs
 * addCause through launchIoWithError. addCause rejects a duplicate name, otherwise inserts a
 * timestamped record and reloads the page, then hides the loading indicator.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.view.View
import app.dialog.DialogHelper
import app.dialog.InputCallback
import app.log.DateFormatter
import com.pritator.face_dh.R
import com.pritator.face_dh.adapter.CauseAdapter
import com.pritator.face_dh.aty.base.BasePageAty
import com.pritator.face_dh.bean.CauseBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import kotlinx.coroutines.delay

/**
 * The item layout for the adapter and the screen layout are both handed to the base class at
 * construction.
 */
class CauseAty : BasePageAty<CauseBean>(CauseAdapter(R.layout.item_cause),R.layout.aty_cause) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        setTitleText("数据管理")
        findViewById<View>(R.id.ll_add_cause).setOnClickListener {
            showAddDialog(this, it)
        }
    }

    /**
     * Keeps a reference to the activity so the dialog callback can reach it, and ignores the
     * second submitted value.
     */
    private class AddCauseListener(private val aty: CauseAty) : InputCallback {

        override fun onSubmit(name: String, code: String) {
            aty.showLoading("正在添加")
            aty.launchIoWithError({
                aty.addCause(name, aty)
            }, {
            })
        }
    }

    // 名称已存在时提示，否则新增并刷新列表
    private suspend fun addCause(name: String,aty:CauseAty) {
        delay(200)
        val db = RoomDataUtils.getInstance()
        // A non-null result means the name is taken, so adding the same name twice shows the error
        // and leaves the table unchanged.
        val byName = db.getCauseDao().getByName(name)
        if (byName != null) {
            aty.showErrorMessage("已存在相同名称的数据！")
        } else {
            val bean = CauseBean()
            bean.setCauseName(name)
            // The creation time is the current date-time string from DateFormatter at the moment
            // of insert.
            bean.setCreateTime(DateFormatter.getInstance().getCurrentDateTime())
            db.getCauseDao().insert(bean)
            aty.showToast("添加完成")
            // Reloads the page so the new row appears in the list.
            aty.loadPage()
        }
        // Reached after either branch, so a duplicate name also clears the loading indicator.
        aty.hideLoading()
    }

    companion object {
        /**
         * Static helper, so the click lambda only forwards the activity.
         */
        private fun showAddDialog(aty: CauseAty, view: View) {
            DialogHelper.factory.showInputDialog(aty, AddCauseListener(aty))
        }
    }

    /**
     * Offset and limit go to the DAO unchanged.
     */
    override fun queryPage(offset: Int, limit: Int): List<CauseBean> {

        return RoomDataUtils.getInstance().getCauseDao().getPageList(offset, limit)
    }

    override fun queryCount(): Int {
        return RoomDataUtils.getInstance().getCauseDao().getCount()
    }

    override fun deleteItem(t: CauseBean) {
        RoomDataUtils.getInstance().getCauseDao().delete(t)
    }

    override fun searchData(key: String): List<CauseBean> {
        return RoomDataUtils.getInstance().getCauseDao().getListByKey(key)
    }

    /**
     * Returns the Int that the DAO's deleteAll yields.
     */
    override fun deleteAllData(): Int {
        return RoomDataUtils.getInstance().getCauseDao().deleteAll()
    }
}
