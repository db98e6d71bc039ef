/*
 * Provides a base screen for a paged, searchable and deletable list, where subclasses supply the
 * query, count, search and delete operations. initView binds the views, wires every button and
 * adapter listener, then calls loadPage. loadPage derives pageCount from queryCount and pageSize
 * and fetches the slice for currentPage. The previous and next buttons and the three delete
 * actions change currentPage and then call loadPage again. Select mode lives in the adapter. While
 * it is on, a row tap toggles the row's check instead of opening the item, and the paging buttons
 * are hidden.
 */
package com.pritator.face_dh.aty.base

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pritator.face_dh.R
import com.pritator.network.ktex.apt.BasePageApt
import app.dialog.ConfirmCallback
import app.dialog.DialogHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import watcher.SimpleTextWatcher
import watcher.addTextWatcher

abstract class BasePageAty<T>(val dataApt: BasePageApt<T>, layout: Int) : BaseDhAty(layout) {
    private lateinit var recycler: RecyclerView
    internal lateinit var titleView: TextView
    internal lateinit var tvMsg: TextView
    private lateinit var edSearch: EditText
    internal lateinit var btnClear: ImageView
    private lateinit var btnBack: View
    private lateinit var btnDown: View
    private lateinit var btnSelects: View
    private lateinit var btnDel: View
    private lateinit var btnDelAll: View
    private lateinit var btnDelPage: View

    /**
     * currentPage is 1-based. loadPage turns it into a row offset, and every delete resets it to
     * 1.
     */
    internal var currentPage = 1
    /**
     * pageCount stays 0 until the first loadPage finishes. After a load it is always at least 1.
     */
    internal var pageCount = 0
    internal var totalCount = 0
    internal var pageSize = 10

    /**
     * The previous and next buttons are hidden so the page cannot change while rows are checked.
     */
    open fun enterSelectMode() {
        dataApt.setSelectMode(true)
        btnBack.visibility = View.INVISIBLE
        btnDown.visibility = View.INVISIBLE
    }

    open fun leaveSelectMode() {
        dataApt.exitSelectMode()
        btnBack.visibility = View.VISIBLE
        btnDown.visibility = View.VISIBLE
    }

    /**
     * Back first leaves select mode and only closes the screen when select mode is already off.
     */
    override fun onBackPressed() {
        if (dataApt.isSelectMode()) {
            leaveSelectMode()
            return
        }
        super.onBackPressed()
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        titleView = findViewById(R.id.toolbar_title)
        tvMsg = findViewById(R.id.tv_msg)
        recycler = findViewById(R.id.recycler_data)
        edSearch = findViewById(R.id.ed_search)
        btnClear = findViewById(R.id.iv_edit_clear)
        btnSelects = findViewById(R.id.btn_selects)
        btnDel = findViewById(R.id.btn_del)
        btnDelPage = findViewById(R.id.btn_del_page)
        btnDelAll = findViewById(R.id.btn_del_all)
        btnBack = findViewById(R.id.btn_back)
        btnDown = findViewById(R.id.btn_down)

        btnClear.setOnClickListener {
            edSearch.setText("")
        }

        addTextWatcher(edSearch, object : SimpleTextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Trimming with it <= ' ' strips spaces and control characters, so the clear
                // button appears only for non-blank text.
                val str = s.toString().trim { it <= ' ' }
                btnClear.visibility = if (str.isEmpty()) View.GONE else View.VISIBLE
            }
        })

        recycler.adapter = dataApt
        val manager = LinearLayoutManager(recycler.context)
        manager.setOrientation(RecyclerView.VERTICAL)
        recycler.layoutManager = manager

        // In select mode, a tap flips the row's CheckBox and stores the new state in the adapter
        // by position. Otherwise the row's item goes to onItemClick.
        dataApt.setOnItemClickListener { adapter, view, position ->
            if (dataApt.isSelectMode()) {
                val cb = view.findViewById<CheckBox>(R.id.cb)
                cb.isChecked = !cb.isChecked
                dataApt.setItemChecked(position, cb.isChecked)
            } else {
                val item = adapter.data[position]!!
                onItemClick(item)
            }
        }
        // A long press toggles select mode. If that turns the mode on, the pressed row is checked
        // at once. Returning true consumes the press so no plain click follows.
        dataApt.setOnItemLongClickListener { _, view, position ->
            toggleSelectMode()
            if (dataApt.isSelectMode()) {
                val cb = view.findViewById<CheckBox>(R.id.cb)
                cb.isChecked = !cb.isChecked
                dataApt.setItemChecked(position, cb.isChecked)
            }
            true
        }
        btnSelects.setOnClickListener { toggleSelectMode() }

        // Going back past page 1 restores currentPage to 1 and shows a tip without reloading. The
        // search text is cleared either way.
        btnBack.setOnClickListener {
            currentPage--
            edSearch.setText("")
            if (currentPage < 1) {
                currentPage = 1
                showTip("已经是第一页了")
            } else {
                loadPage()
            }
        }

        // Going past pageCount clamps currentPage back to pageCount and shows a tip instead of
        // loading.
        btnDown.setOnClickListener {
            currentPage++
            edSearch.setText("")
            if (currentPage > pageCount) {
                currentPage = pageCount
                showTip("已经是最后一页了")
            } else {
                loadPage()
            }
        }

        findViewById<View>(R.id.iv_data_search).setOnClickListener { search() }
        btnDel.setOnClickListener { deleteSelected() }
        btnDelPage.setOnClickListener { deletePage() }
        btnDelAll.setOnClickListener { deleteAll() }
        btnSelects.setOnClickListener { toggleSelectMode() }

        val layoutBottom = findViewById<View>(R.id.layout_bottom)
        // The edit button shows or hides the bottom bar that holds the delete buttons.
        findViewById<View>(R.id.btn_edit).setOnClickListener {
            layoutBottom.visibility =
                if (layoutBottom.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        loadPage()
    }

    /**
     * Maps the adapter's checked positions to their items, in the order the adapter reports them.
     */
    fun checkedItems(): List<T> {
        val selects = dataApt.getCheckedPositions()
        return selects.map { dataApt.data[it] }
    }

    /**
     * 删除选中
     */
    private fun deleteSelected() {
        showLoading("正在删除选中数据... ...")
        launchIoWithError({
            // With nothing checked, a prompt is shown on Main and the delete stops. Otherwise each
            // checked item goes through deleteItem, and the list returns to page 1.
            val selectes = dataApt.getCheckedPositions()
            if (selectes.isEmpty()) {
                withContext(Dispatchers.Main, ShowSelectDataCoroutine(this@BasePageAty))
                hideLoading()
                return@launchIoWithError
            }
            selectes.forEach { pos ->
                deleteItem(dataApt.data[pos])
            }
            currentPage = 1
            hideLoading()
            showTip("删除选中数据成功！")
            loadPage()
        }, SelectErrorCoroutine())

    }

    private fun deletePage() {
        showLoading("正在删当前页数据... ...")
        launchIoWithError({
            // Deletes every item the adapter currently shows, which is only the loaded page or
            // search result, not the whole data set.
            val items = dataApt.data
            if (items.isEmpty()) {
                withContext(Dispatchers.Main, ShowNoDataCoroutine(this@BasePageAty))
                hideLoading()
                return@launchIoWithError
            }
            items.forEach { deleteItem(it) }
            currentPage = 1
            hideLoading()
            showTip("删除当前页数据成功！")
            loadPage()
        }, LoadErrorCoroutine())
    }

    private fun deleteAll() {
        // Deletion runs only after the dialog's confirm. The count returned by deleteAllData is
        // reported in the tip.
        DialogHelper.showContentDialog(this,
            "确定删除全部？",
            object : ConfirmCallback {
                override fun confirm() {
                    currentPage = 1
                    showLoading("正在删除全部数据... ...")
                    launchIo {
                        val size = deleteAllData()
                        hideLoading()
                        showTip("删除全部数据成功！删除条数:$size")
                        loadPage()
                    }
                }

                override fun cancel() {
                }
            })
    }

    open fun onItemClick(data: Any) {}

    fun search() {
        // A blank keyword reloads the current page instead of running searchData.
        val s = edSearch.text.toString().trim { it <= ' ' }
        if (s.isEmpty()) {
            loadPage()
            return
        }
        hideKeyboard(edSearch)
        showLoading("正在搜索，请稍后")
        launchIoWithError({
            delay(500)
            val items = searchData(s)
            hideLoading()
            withContext(Dispatchers.Main, ShowQueryCountCoroutine(this@BasePageAty, items))
        }, QueryErrorCoroutine())
    }

    fun loadPage() {
        // Select mode is left on the main scope before the reload, so checks do not carry over to
        // the new rows and the paging buttons come back.
        lifecycleScope.launch {
            leaveSelectMode()
        }
        launchIoWithError({
            showLoading("正在加载数据...")
            delay(500)
            totalCount = queryCount()
            // For totalCount 25 and pageSize 10, r1 is 2 and r2 is 5, so pageCount becomes 3. For
            // totalCount 0 it is raised from 0 to 1, so an empty list still has one page.
            val r1 = totalCount / pageSize
            val r2 = totalCount % pageSize
            pageCount = r1
            if (r2 > 0) {
                pageCount++
            }
            if (pageCount < 1) {
                pageCount = 1
            }
            // For currentPage 3 the skip is 20. A currentPage of 1 or lower gives a skip of 0 or
            // less, which is clamped to 0.
            var skip = (currentPage - 1) * pageSize
            if (skip <= 0) {
                skip = 0;
            }
            val items = queryPage(skip, pageSize)

            hideLoading()
            // The rows are handed over on Main because ShowQueryResultCoroutine updates the UI.
            withContext(Dispatchers.Main, ShowQueryResultCoroutine(this@BasePageAty, items))
        }, QueryErrorCoroutine())
    }

    fun resetQuery() {
        edSearch.setText("")
    }

    fun toggleSelectMode() {
        if (dataApt.isSelectMode()) {
            leaveSelectMode()
        } else {
            enterSelectMode()
        }
    }

    /**
     * queryPage receives the row offset and pageSize that loadPage computes.
     */
    abstract fun queryPage(offset: Int, limit: Int): List<T>
    abstract fun queryCount(): Int
    /**
     * deleteAllData returns the number of removed rows, which is shown to the user.
     */
    abstract fun deleteAllData(): Int
    abstract fun searchData(keyword: String): List<T>
    abstract fun deleteItem(item: T)
}
