/*
 * Suspend error handler for query failures; invoke ignores the scope and the exception.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 静默协程：查询出错时不做处理。
 */
internal class QueryErrorCoroutine : suspend (CoroutineScope, Exception) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, e: Exception) {
    }
}
