/*
 * Suspend callback that hands the given list to the page's adapter and reports how many items it
 * holds.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 协程：显示查询结果及总数。
 */
internal class ShowQueryCountCoroutine<T>(
    private val aty: BasePageAty<T>,
    private val list: List<T>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        aty.dataApt.setList(list)
        // The count is this list's own size, e.g. three items show 3, unlike
        // ShowQueryResultCoroutine, which reads the page's totalCount.
        aty.tvMsg.setText("一共查询到 ${list.size} 条数据")
    }
}
