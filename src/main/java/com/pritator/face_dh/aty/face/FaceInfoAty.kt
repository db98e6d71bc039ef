/*
 * Shows one stored face record in detail. initView reads the integer "id" extra, and loadFace
 * looks that record up through the face DAO inside launchIo. It then switches to Dispatchers.Main
 * so that showFace can fill the HomeInfoView fields and load the picture with Glide. A missing
 * extra or a missing record ends the screen with a toast.
 */
package com.pritator.face_dh.aty.face

import android.annotation.SuppressLint
import android.os.Bundle
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.pritator.face_dh.aty.base.BaseDhAty
import com.pritator.face_dh.bean.FaceBean
import com.pritator.face_dh.sqlite.RoomDataUtils
import com.pritator.face_dh.view.HomeInfoView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import res.DrawableRes
import res.IdRes
import res.LayoutRes

@SuppressLint("SetTextI18n")
class FaceInfoAty : BaseDhAty(LayoutRes.aty_face_info) {
    //加载人脸信息
    fun loadFace(id: Int) {
        launchIo {
            val faceBean = RoomDataUtils.getInstance().getFaceDao().findFaceById(id)
            if (faceBean != null) {
                // The lookup runs in launchIo, so the view updates in showFace are moved onto the
                // main dispatcher first.
                withContext(Dispatchers.Main) {
                    showFace(faceBean)
                }
            } else {
                showToast("未查询到记录")
                finish()
            }
        }
    }

    fun showFace(faceBean: FaceBean) {
        findViewById<HomeInfoView>(IdRes.info_name).setContent(faceBean.name)
        findViewById<HomeInfoView>(IdRes.info_sex).setContent(faceBean.sex)
        findViewById<HomeInfoView>(IdRes.info_person_id).setContent(faceBean.personId)
        findViewById<HomeInfoView>(IdRes.info_id_card).setContent(faceBean.idCard)
        findViewById<HomeInfoView>(IdRes.info_create_time).setContent(faceBean.createTime)
        // Only 0, 1 and 2 get their own label; any other stored value, such as 3 or -1, shows 未知.
        findViewById<HomeInfoView>(IdRes.info_person_type).setContent(
            when (faceBean.personType) {
                0 -> "已删除"
                1 -> "正常"
                2 -> "冻结"
                else -> "未知"
            }
        )
        val ivFace = findViewById<ImageView>(IdRes.iv_face)
        // Glide is bound to the ImageView itself, and the placeholder drawable shows until
        // facePath has loaded.
        Glide.with(ivFace)
            .load(faceBean.facePath)
            .placeholder(DrawableRes.face_placeholder)
            .into(ivFace)

    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        setTitleText("人脸信息详情")
        // -1 means the extra is missing, so a record whose id is really -1 could never be opened
        // here.
        val id = intent.getIntExtra("id", -1)
        if (id == -1) {
            showToast("数据错误！")
            finish()
        } else {
            loadFace(id)
        }
    }
}
