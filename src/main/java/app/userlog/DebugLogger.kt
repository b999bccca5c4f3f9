/*
 * Records tracking events: each call may echo to logcat, then uploads through UserLogPushAction on
 * a shared IO scope without blocking the caller.
 */
package app.userlog

import android.util.Log
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 埋点: 记录日志并上报用户事件
 */
object DebugLogger {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val repo = UserLogRepo()
    /**
     * Stays 0 until connect runs, so the logcat echo is off by default; uploads ignore it.
     */
    private var level = 0

    /** 打开日志输出, level > 0 时输出到 logcat */
    fun connect(level: Int) {
        this.level = level
    }

    fun logEvent(eventId: Int, code: String = "", source: String = "") {
        if (level > 0) Log.i("DebugLogger", "event $eventId $code $source")
        scope.launch {
            // A failed upload is logged as a warning instead of propagating.
            runCatching { UserLogPushAction(eventId, code, source, repo).push() }
                .onFailure { Log.w("DebugLogger", "upload event $eventId failed", it) }
        }
    }

    fun log(eventId: Int, code: String, value: String) = logEvent(eventId, code, value)
}
