/*
 * Shows one visitor record in detail. initView reads a long "id" extra, and loadVisitor looks the
 * visitor up through the DAO on a background coroutine and stores the result in the visitor field.
 * bindBean then copies its fields into the InfoHView rows and the head image on the main thread.
 * The field is written through setVisitor and read back through getVisitor, so binding happens
 * only after a non-null lookup; a null result shows an error message and closes the screen.
 */
package com.pritator.face_dh.aty.record

import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.VisitorBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import com.pritator.face_dh.view.InfoHView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import res.R

class VisitorInfoAty : BaseDhAty(R.layout.activity_visitor_info) {
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("访客记录详情")
        // A missing extra yields -1, which is passed to the lookup without a check.
        loadVisitor(intent.getLongExtra("id", -1))
    }

    private var visitor: VisitorBean? = null

    fun loadVisitor(id: Long) {
        launchIoWithError({
            // The DAO takes the id as a string, so 42L is queried as "42".
            setVisitor(RoomDataUtils.getInstance().getVisitorRecordDao().findVisitor(id.toString()))
            if (null == getVisitor()) {
                showErrorMessage("查询本地数据错误！")
                finish()
                // Returning from the lambda skips binding, so bindBean is never reached with a
                // null visitor.
                return@launchIoWithError
            }
            withContext(Dispatchers.Main) {
                // The !! relies on the null check a few lines above.
                bindBean(getVisitor()!!)
            }
        }) { _ ->
        }
    }

    private fun bindBean(bean: VisitorBean) {
        findViewById<ImageView>(R.id.iv_visitor_head).apply {
            // Memory and disk caching are both turned off, so the certificate head image is
            // fetched from its source each time the screen opens.
            Glide.with(this).load(bean.certificateHead)
                .apply(
                    RequestOptions()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .placeholder(R.drawable.img_placeholder)
                )
                .into(this)
        }
        findViewById<InfoHView>(R.id.visitor_name).setContent(bean.visitorName)
        // Sex code "1" shows male and "2" female; anything else, including null, shows unknown.
        findViewById<InfoHView>(R.id.visitor_sex).setContent(if (bean.visitorSex == "1") "男" else if (bean.visitorSex == "2") "女" else "未知")
        findViewById<InfoHView>(R.id.visitor_nation).setContent(bean.visitorNation)
        findViewById<InfoHView>(R.id.visitor_address).setContent(bean.visitorAddress)
        findViewById<InfoHView>(R.id.visitor_id_card).setContent(bean.visitorIdCard)
        findViewById<InfoHView>(R.id.visitor_police).setContent(bean.visitorPolice)
        findViewById<InfoHView>(R.id.visitor_limit_time).setContent(bean.visitorLimitTime)
        findViewById<InfoHView>(R.id.visitor_born).setContent(bean.visitorBorn)
        findViewById<InfoHView>(R.id.visitor_phone).setContent(bean.visitorPhone)
        findViewById<InfoHView>(R.id.visitor_car_num).setContent(bean.visitorCarNum)
        findViewById<InfoHView>(R.id.isv_name).setContent(bean.isvName)
        findViewById<InfoHView>(R.id.isv_phone).setContent(bean.isvPhone)
        // The visit time fields are filled only for visitor type 1; for other types those rows
        // keep whatever the layout sets.
        if (bean.visitorType == 1) {
            findViewById<InfoHView>(R.id.isv_time).setContent(bean.isvTime)
            findViewById<InfoHView>(R.id.isv_vlv_time).setContent(bean.isvVLVTime)
        }
        findViewById<InfoHView>(R.id.visitor_create_time).setContent(bean.createTime)
    }

    fun getVisitor(): VisitorBean? {
        return visitor
    }

    fun setVisitor(visitor: VisitorBean?) {
        this.visitor = visitor
    }
}
