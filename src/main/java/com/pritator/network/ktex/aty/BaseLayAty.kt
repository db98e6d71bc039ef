/*
 * Subclasses pass their layout id to the constructor and put their setup in initView, which runs
 * only after the layout is set, so views can be looked up there. showLoading and hideLoading wrap
 * the base class's dialog calls.
 */
package com.pritator.network.ktex.aty

import android.os.Bundle
import app.log.ActivityStack

/**
 * 由布局 id 创建的界面：入栈、设置布局、绑定返回键，再调用 initView
 */
abstract class BaseLayAty(private val layoutId: Int) : BaseAty() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityStack.getInstance().addActivity(this)
        initContent(savedInstanceState)
        createLoadingDialog()
        initView(savedInstanceState)
    }

    override fun initContent(savedInstanceState: Bundle?) {
        setContentView(layoutId)
        bindBackButton(savedInstanceState)
    }

    /** 显示不可取消的加载提示 */
    open fun showLoading(msg: String) {
        updateDialog(msg, false)
    }

    open fun hideLoading() {
        dismissLoading()
    }
}
