/*
 * Binds VerifyRecord items: the name view shows name, score and a success or failure label, its
 * color reflects the result and the person type, and the camera image is loaded from
 * faceCameraPath.
 */
package com.pritator.face_dh.adapter

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.pritator.face_dh.MyApp
import com.pritator.face_dh.bean.VerifyRecord
import com.pritator.network.ktex.apt.BasePageApt
import res.ColorRes
import res.IdRes

/**
 * 人脸识别记录适配器
 * 用于展示人脸比对的历史记录
 */
class FaceRecordAdapter(layoutResId: Int) :
    BasePageApt<VerifyRecord>(layoutResId) {

    /**
     * The text color is set while the text template is evaluated: faceResult 0 gives colorSuccess
     * and 成功, and any other value gives colorFail and 失败.
     */
    override fun convert(helper: BaseViewHolder, item: VerifyRecord) {
        super.convert(helper, item)

        // 显示人员名称、分数和结果
        helper.getView<TextView>(IdRes.tvName).text = "${item.name}\n分数:${item.faceScore}\n结果:${
            if (item.faceResult == 0) {
                helper.getView<TextView>(IdRes.tvName).setTextColor(MyApp.get.getResourceColor(ColorRes.colorSuccess))
                "成功"
            } else {
                helper.getView<TextView>(IdRes.tvName).setTextColor(MyApp.get.getResourceColor(ColorRes.colorFail))
                "失败"
            }
        }"

        // 人员类型为2时使用不同颜色
        if (item.personType == 2) {
            // Runs after the result color is set, so for faceResult 0 and personType 2 the label
            // reads 成功 but the color is colorVip.
            helper.getView<TextView>(IdRes.tvName).setTextColor(MyApp.get.getResourceColor(ColorRes.colorVip))
        }

        // 显示创建时间
        helper.getView<TextView>(IdRes.tvTime).text = item.createTime

        // 加载人脸图片
        val iv = helper.getView<ImageView>(IdRes.ivPhoto)
        Glide.with(iv).load(item.faceCameraPath).into(iv)
    }
}
