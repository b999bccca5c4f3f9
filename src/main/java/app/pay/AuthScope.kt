/*
 * Keeps the jobs of in-flight login requests so reset can cancel them all before a new login. add
 * first drops completed jobs so the list does not keep growing. isRestricted is true in any
 * non-debug build.
 */
package app.pay

import app.buildinfo.BuildInfo
import kotlinx.coroutines.Job

/**
 * 登录请求的作用范围: 新的登录开始前取消上一次未完成的请求; 正式包的调试功能受限
 */
object AuthScope {
    private val jobs = mutableListOf<Job>()

    fun isRestricted() = !BuildInfo.DEBUG

    fun reset() {
        jobs.forEach { it.cancel() }
        jobs.clear()
    }

    fun add(job: Job) {
        jobs.removeAll { it.isCompleted }
        jobs += job
    }
}
