/*
 * Suspend callback that shows the fixed please-select-data message through the page's
 * showErrorMessage; the scope argument is unused.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 协程：提示请选择数据。
 */
internal class ShowSelectDataCoroutine(
    private val aty: BasePageAty<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        aty.showErrorMessage("请选择数据！")
    }
}
