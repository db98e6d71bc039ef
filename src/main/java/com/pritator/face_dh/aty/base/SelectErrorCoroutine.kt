/*
 * Suspend error handler for select failures; invoke ignores the scope and the exception.
 */
package com.pritator.face_dh.aty.base

import kotlinx.coroutines.CoroutineScope

/**
 * 静默协程：选择出错时不做处理。
 */
internal class SelectErrorCoroutine : suspend (CoroutineScope, Exception) -> Unit {

    override suspend fun invoke(scope: CoroutineScope, e: Exception) {
    }
}
