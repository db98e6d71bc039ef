/*
 * Binds VisitorBean rows with name, creation time and a photo chosen from local files:
 * certificateHead first, capturePic as fallback, and the placeholder drawable when neither exists.
 */
package com.pritator.face_dh.adapter

import android.widget.ImageView
import android.widget.TextView
import app.crypto.fileExists
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.VisitorBean
import com.pritator.network.ktex.apt.BasePageApt
import res.DrawableRes
import res.IdRes

/**
 * 访客记录适配器
 * 用于展示访客的历史记录列表
 */
class RecordAdapter(layoutResId: Int) :
    BasePageApt<VisitorBean>(layoutResId) {

    override fun convert(helper: BaseViewHolder, item: VisitorBean) {
        super.convert(helper, item)

        val tvName = helper.getView<TextView>(IdRes.tvName)
        val ivPhoto = helper.getView<ImageView>(IdRes.ivPhoto)
        val tvTime = helper.getView<TextView>(IdRes.tvTime)
        val tvVolume = helper.getView<TextView>(IdRes.tvVolume)

        // 显示姓名和创建时间
        tvName.text = item.visitorName
        tvTime.text = item.createTime

        // 加载访客头像
        val imageUrl = item.certificateHead
        // A null or empty certificateHead skips both files and goes straight to the placeholder,
        // so capturePic is tried only when certificateHead is set but its file is missing.
        val requestBuilder = imageUrl?.takeIf { it.isNotEmpty() }?.let { url ->
            // 首先检查主图片文件是否存在
            val fileToLoad = when {
                fileExists(url) -> url
                else -> item.capturePic // 使用抓拍图片作为后备
            }

            // 如果文件存在则加载，否则使用占位符
            if (fileToLoad?.let { fileExists(it) } == true) {
                // capturePic is checked with fileExists as well, so a null or missing capture path
                // also ends at the placeholder.
                Glide.with(ivPhoto).load(fileToLoad)
            } else {
                Glide.with(ivPhoto).load(DrawableRes.placeholder)
            }
        } ?: Glide.with(ivPhoto).load(DrawableRes.placeholder)

        // 应用请求构建器并加载到图片视图
        requestBuilder.into(ivPhoto)
    }

}
