/*
 * Binds IccPersonBean page entries: it picks one biosignature image path for the avatar, loads it
 * through Glide with a placeholder, and writes name, code and paper number into tvContent.
 */
package com.pritator.face_dh.adapter

import android.widget.ImageView
import android.widget.TextView
import app.crypto.buildOssUrl
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.bean.IccPersonBean
import com.pritator.network.ktex.apt.BaseNoPageApt
import res.DrawableRes
import res.IdRes

/**
 * 人员适配器
 * 用于展示人员列表
 */
class PersonAdapter(layoutResId: Int) :
    BaseNoPageApt<IccPersonBean.DataDTO.PageDataDTO>(layoutResId) {

    override fun convertItem(baseViewHolder: BaseViewHolder, t: IccPersonBean.DataDTO.PageDataDTO) {
        val tvContent  =  baseViewHolder.getView<TextView>(IdRes.tvContent)
        val ivAvatar  =  baseViewHolder.getView<ImageView>(IdRes.ivAvatar)

        // 取类型为3的特征图片路径，有多个时取最后一个
        var path = ""
        val personBiosignatures = t.personBiosignatures
        if (!personBiosignatures.isNullOrEmpty()) {
            // Later type-3 entries overwrite earlier ones, so for types [3 a, 1 b, 3 c] the path
            // is c; a null or empty list, or no type-3 entry, leaves the path empty.
            for (biosignature in personBiosignatures) {
                if (biosignature.type == 3) {
                    path = biosignature.path
                }
            }
        }

        if (path.isNotEmpty()) {
            Glide.with(ivAvatar)
                .load(buildOssUrl(path))
                .placeholder(DrawableRes.placeholder)
                .into(ivAvatar)
        } else {
            // With no path, the placeholder drawable itself is loaded, which also replaces any
            // image left over from a recycled row.
            Glide.with(ivAvatar)
                .load(DrawableRes.placeholder)
                .into(ivAvatar)
        }

        // A null paperNumber shows as an empty value after 证件号:.
        tvContent.text = "${t.name}\n编号:${t.code}\n证件号:${t.paperNumber?:""}"
    }
}
