/*
 * Suspend callback that calls the page's resetQuery, then loads the list into the adapter and
 * shows the total, current page, page count and page size, all read from the page rather than from
 * the list.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 协程：显示查询结果及分页信息。
 */
internal class ShowQueryResultCoroutine<T>(
    private val aty: BasePageAty<T>,
    private val list: List<T>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        aty.resetQuery()
        aty.dataApt.setList(list)
        aty.tvMsg.setText("一共查询到 ${aty.totalCount}条数据(${aty.currentPage}/${aty.pageCount} 每页${aty.pageSize}条)")
    }
}
