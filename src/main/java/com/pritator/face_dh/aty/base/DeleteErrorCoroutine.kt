/*
 * Suspend error handler for delete failures; invoke ignores the scope and the exception.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 静默协程：删除出错时不做处理。
 */
internal class DeleteErrorCoroutine : suspend (CoroutineScope, Exception) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, e: Exception) {
    }
}
