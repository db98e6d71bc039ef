/*
 * Shows one page of persons fetched from the server and lets the user push that page, or every
 * person, through the shared PersonSync instance. loadPersons fetches page and pageSize on an IO
 * coroutine, and showPersons then fills the adapter, stores totalCount and hands totalPage to
 * PersonSync. The two add buttons refuse to start while PersonSync is running, ask for
 * confirmation, raise the overlay and start the work on IO. Progress and messages come back
 * through the SyncListener set in initView, and the overlay blocks back navigation until onFinish
 * reveals the close button, which hides it.
 */
package com.pritator.face_dh.aty.person

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputFilter
import android.text.InputType
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.PersonSync
import app.crypto.SyncListener
import app.crypto.ServerApiClient
import com.pritator.face_dh.adapter.PersonAdapter
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.IccPersonBean
import app.dialog.DialogHelper
import s2.R

@SuppressLint("SetTextI18n")
class SyncAty : BaseDhAty(R.layout.aty_sync) {

    val statusText by lazy { findViewById<TextView>(R.id.tv_status) }

    /** 显示同步结果的控件 */
    val resultText by lazy { findViewById<TextView>(R.id.tv_result) }

    /** 输入页码的控件 */
    val pageInput by lazy { findViewById<EditText>(R.id.et_page) }

    /** recycler view 的适配器 */
    val adapter by lazy { PersonAdapter(R.layout.item_person) }

    /** 显示人员信息的recycler view */
    val recyclerView by lazy { findViewById<RecyclerView>(R.id.recycler_view) }

    /** “跳转”按钮 */
    val jumpButton by lazy { findViewById<View>(R.id.btn_jump) }

    /** “添加当前页”按钮 */
    val addPageButton by lazy { findViewById<View>(R.id.btn_add_page) }

    /** “添加全部”按钮 */
    val addAllButton by lazy { findViewById<View>(R.id.btn_add_all) }

    /** 控制是否能点击下面的控件 的最外面的 layer */
    val overlay by lazy { findViewById<View>(R.id.layout_overlay) }

    /** 同步结束后关闭遮罩的按钮 */
    val cancelButton by lazy { findViewById<View>(R.id.btn_close) }

    /**
     * Its max comes either from totalCount in startAddAll or from the onTotal callback, and each
     * start resets progress to 0.
     */
    val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_bar) }

    /** 总的人数 */
    var totalCount = 0

    /** 同步到哪个位置了 */
    var position = 0

    /** 当前的页码 */
    var page = 1
        /**
         * Only the jump button changes the page, and loadPersons reads it afresh on every call.
         */
        private set

    /** 加载的页码大小 */
    var pageSize = 100
        /**
         * Nothing shown changes this value, so every fetch asks for 100 rows.
         */
        private set

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("同步人员")
        initViews()

        // The first fetch uses the default page 1.
        loadPersons()

        // PersonSync is one shared instance, so the listener is registered on a shared object; onDestroy clears it with null so callbacks stop reaching this finished screen.
        PersonSync.instance.listener = object : SyncListener {
            override fun onError(data: String) {
                // Listener callbacks may arrive off the main thread, so every view update is
                // routed through launchMain.
                launchMain {
                    showResult(data)
                }
            }

            override fun onMessage(data: String) {
                launchMain {
                    showResult(data)
                }
            }

            override fun onCancelled(data: String) {
                launchMain {
                    showResult(data)
                }
            }

            // 进度。。。
            override fun onProgress(cur: Int) {
                // cur is measured against the max set by onTotal or startAddAll.
                launchMain { progressBar.progress = cur }
            }

            override fun onTotal(max: Int) {
                launchMain {
                    progressBar.max = max
                }
            }

            // This is the only place the close button is shown, so the overlay stays up until the
            // sync reports that it has finished.
            override fun onFinish() {
                launchMain {
                    launchMain {
                        cancelButton.visibility = View.VISIBLE
                        cancelButton.isEnabled = true
                    }
                }
            }
        }
    }

    override fun onBackPressed() {
        // 遮罩显示的时候不允许点击返回
        if (overlay.visibility == View.VISIBLE) {
            // Returning without calling super drops the back press, so the screen cannot close
            // during a sync.
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 销毁的时候 移除监听
        PersonSync.instance.listener = null
    }

    private fun initViews() {
        // 页码输入框
        this.pageInput.hint = "请输入要跳转页码"
        this.pageInput.inputType = InputType.TYPE_CLASS_NUMBER
        this.pageInput.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(4))

        // 初始化列表控件
        this.recyclerView.let {
            it.adapter = adapter
            val manager = LinearLayoutManager(it.context)
            manager.orientation = LinearLayoutManager.VERTICAL
            it.layoutManager = manager
        }

        jumpButton.setOnClickListener {
            val pageStr = pageInput.text.toString()
            if (pageStr.isEmpty()) {
                return@setOnClickListener
            }
            // The number input type and the four-character filter keep this within 0 to 9999, so
            // toInt does not overflow. A value of 0 becomes page 1 on the next line, while "12"
            // loads page 12.
            val page = pageStr.toInt()
            this.page = if (page > 0) page else 1
            loadPersons()
        }

        addPageButton.setOnClickListener {
            // Checking the shared instance stops a second sync from starting on the same object.
            if (PersonSync.instance.isRunning()) {
                showToast("当前自动同步任务进行中请稍后再试！")
                return@setOnClickListener
            }
            // 提示是否添加当前页
            DialogHelper.factory.showResultDialog(this,
                    "即将添加当前页，是否继续？",
                    { overlay.visibility = View.VISIBLE
                        // The overlay goes up before the work starts, so the list and buttons
                        // cannot be tapped while the page is being added.
                        startAddPage() },
                    { })
        }

        addAllButton.setOnClickListener {
            if (PersonSync.instance.isRunning()) {
                showToast("当前自动同步任务进行中请稍后再试！")
                return@setOnClickListener
            }
            // 提示是否添加所有数据
            val hintStr = if (totalCount > 1000) {
                "即将添加的人数超过1000人，一共有${totalCount}人，将会耗费大量时间，是否继续？"
            } else {
                "即将添加${totalCount}人，是否继续？"
            }
            // 如果大于1000，就要进行提示
            DialogHelper.factory.showResultDialog(this, hintStr,
                    {
                        overlay.visibility = View.VISIBLE
                        startAddAll()
                    },
                    { })
        }

        cancelButton.setOnClickListener {
            // This only hides the overlay and does not stop any sync still in progress.
            overlay.visibility = View.GONE
        }
    }

    fun loadPersons() {
        launchIo {
            showLoading("请稍后...")
            // 去获取数据了
            val result = ServerApiClient.instance.fetchPersonPage(page, pageSize)
            // The loading indicator is hidden before the result is checked, so it clears on both
            // success and failure.
            hideLoading()
            if (result.success) {
                launchMain {   // 成功了，就显示数据吧
                    showPersons(result)
                }
            } else {
                // On failure the adapter list, totalCount and PersonSync.totalPage keep the values
                // from the last successful fetch.
                showToast("加载失败:${result.errMsg}")
            }
        }
    }

    private fun showPersons(persons: IccPersonBean): String {
        // totalCount is the platform's person count, used by the "add all" prompt and the progress
        // bar max.
        this.totalCount = persons.data.totalRows
        this.adapter.setList(persons.data.pageData)
        // This gives the shared sync object the page count from the most recent successful fetch.
        PersonSync.instance.totalPage = persons.data.totalPage
        return showResult("数据加载完成。。。")
    }

    /** 展示同步的进行结果 */
    fun showResult(data: String): String {
        // The text is posted to the main thread, so this can be called from any thread, and data
        // is returned unchanged for use as a return value.
        launchMain { resultText.text = data }
        return data
    }

    fun startAddAll() {
        // 开始同步了
        this.progressBar.max = totalCount
        this.progressBar.progress = 0
        launchIo {
            PersonSync.instance.startSync()
        }
    }

    fun startAddPage() {
        // 开始同步当前页数据
        this.progressBar.progress = 0
        launchIo {
            // This passes whatever list the adapter currently holds, which is the last page that
            // loaded successfully.
            PersonSync.instance.addPage(adapter.data)
        }
    }

}
