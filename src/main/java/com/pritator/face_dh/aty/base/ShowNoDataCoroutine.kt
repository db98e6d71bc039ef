/*
 * Suspend callback that shows the fixed no-data message through the page's showErrorMessage; the
 * scope argument is unused.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 协程：提示没有数据。
 */
internal class ShowNoDataCoroutine(
    private val aty: BasePageAty<*>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        aty.showErrorMessage("没有数据！")
    }
}
