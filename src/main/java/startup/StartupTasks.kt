/*
 * start() runs the queued tasks in the order they were added. A failing task is logged rather than
 * thrown, and the queue is then emptied.
 */
package startup

import android.util.Log

/**
 * 启动任务队列, start() 依次执行已登记的任务
 */
object StartupTasks {
    private val tasks = mutableListOf<() -> Unit>()

    fun add(task: () -> Unit) {
        tasks += task
    }

    fun start() {
        tasks.forEach { runCatching(it).onFailure { e -> Log.w("StartupTasks", "task failed", e) } }
        tasks.clear()
    }
}
