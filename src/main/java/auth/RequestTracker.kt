/*
 * begin cancels and forgets the tracked Job; track then stores the new one.
 */
package auth

import kotlinx.coroutines.Job

/**
 * 跟踪当前一次登录请求, begin 取消上一次
 */
object RequestTracker {
    private var current: Job? = null

    fun begin() {
        current?.cancel()
        current = null
    }

    fun track(job: Job) {
        current = job
    }
}
