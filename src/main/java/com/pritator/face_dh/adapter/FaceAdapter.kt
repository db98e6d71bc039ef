/*
 * Binds FaceBean items to rows that show the name with personId, the creation time, and the face
 * image loaded from facePath.
 */
package com.pritator.face_dh.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.FaceBean
import com.pritator.network.ktex.apt.BasePageApt
import res.IdRes

/**
 * 人脸适配器
 * 用于展示人脸列表
 */
class FaceAdapter(layoutResId: Int) :
    BasePageApt<FaceBean>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: FaceBean) {
        super.convert(helper, item)

        val tvName = helper.getView<TextView>(IdRes.tvName)
        // Glide.with(ivPhoto) ties the image request to this view, so rebinding a recycled row
        // replaces that row's earlier request.
        val ivPhoto = helper.getView<ImageView>(IdRes.ivPhoto)
        val tvTime = helper.getView<TextView>(IdRes.tvTime)

        // 显示姓名和编号
        tvName.text = "${item.name}\n编号:${item.personId}"

        // 显示创建时间
        tvTime.text = item.createTime

        // 加载人脸图片
        Glide.with(ivPhoto).load(item.facePath).into(ivPhoto)
    }
}
