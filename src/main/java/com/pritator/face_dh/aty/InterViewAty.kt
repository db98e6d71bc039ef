/*
 * Lets the user pick the person being visited. initView binds the views, and init sets up a
 * vertical list and loads people through VisitorApi.queryPerson using the search field's text. The
 * search button reruns that query with the current text, and results replace the list while errors
 * are shown as messages. Tapping a row opens a confirmation dialog. Confirming sends the chosen
 * person to FaceEventHub and closes the screen.
 */
package com.pritator.face_dh.aty

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.crypto.BoxClient
import app.crypto.FaceEventHub
import app.crypto.VisitorApi
import app.dialog.ConfirmCallback
import app.dialog.DialogHelper
import com.pritator.face_dh.R
import com.pritator.face_dh.adapter.InterViewAdapter
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.DhPersonInfo

class InterViewAty : BaseDhAty(R.layout.aty_inter_view) {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("选择被访人")
        recycler = findViewById(R.id.rv_inter_view)
        edSearch = findViewById(R.id.et_inter_view)
        btnSearch = findViewById(R.id.s_btn_inter_view)
        // Must run after the lateinit views above are assigned, because init uses recycler and
        // edSearch.
        init()
        btnSearch.setOnClickListener {
            onSearchClick(this,it)
        }
    }

    /**
     * Confirm publishes the person and then finishes the activity; cancel does nothing, so the
     * screen stays as it was.
     */
    class SelectPersonCallback(
        private val dto: DhPersonInfo.InfoDTO.PersonDTO,
        private val aty: InterViewAty
    ) : ConfirmCallback {
        override fun confirm() {
            FaceEventHub.getInstance().notifyPerson(dto)
            aty.finish()
        }

        override fun cancel() {
        }
    }

    /**
     * Reading any of these lateinit properties before initView assigns it throws.
     */
    lateinit var recycler: RecyclerView
    lateinit var interViewAdapter: InterViewAdapter
    lateinit var edSearch: EditText
    lateinit var btnSearch: View

    fun init() {
        recycler.run {
            // The adapter is created here, so the item click listener below can only be set after
            // this block.
            interViewAdapter = InterViewAdapter(R.layout.item_inter_view)
            val manager = LinearLayoutManager(this@InterViewAty)
            manager.orientation = RecyclerView.VERTICAL
            layoutManager = manager
            adapter = interViewAdapter
        }

        interViewAdapter.setOnItemClickListener { adapter, view, position ->
            val info = adapter.data[position] as DhPersonInfo.InfoDTO.PersonDTO
            DialogHelper.factory.showContentDialog(
                this,
                "是否选择该被访人:${info.getName()} ?",
                SelectPersonCallback(info, this)
            )
        }
        // The first load uses whatever text the search field holds at this point.
        searchPersons();
    }






    fun searchPersons() {
        showLoading("数据加载中...")
        // Both callbacks hide the loading indicator, and success replaces the whole list with
        // setList.
        VisitorApi.getInstance().queryPerson(edSearch.text.toString(), object : BoxClient.ResultCallback {
            override fun onError(msg: String) {
                hideLoading()
                showErrorMessage(msg)
            }

            override fun onSuccess(data: List<DhPersonInfo.InfoDTO.PersonDTO>) {
                hideLoading()
                interViewAdapter.setList(data)
            }
        })
    }

    companion object {
        private const val REQUEST_CODE = 10090

        private fun onSearchClick(aty: InterViewAty, view: View) {
            aty.searchPersons()
        }
    }

}
