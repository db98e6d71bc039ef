/*
 * Runs submitted tasks on one shared pool of eight fixed threads named through NamedThreadFactory;
 * the single instance is created lazily under synchronization.
 */
package app.dialog

import app.thread.NamedThreadFactory

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class TaskExecutor {

    companion object {
        val instance: TaskExecutor by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TaskExecutor() }
    }

    private val executor: ExecutorService = Executors.newFixedThreadPool(8, NamedThreadFactory("线程队列"))

    fun execute(runnable: Runnable) {
        executor.execute(runnable)
    }
}
