package app.userlog

/**
 * 页面事件上报, 与 DebugLogger 同一通道
 */
object EventReporter {
    fun report(id: Int, code: String = "", extra: String = "") = DebugLogger.logEvent(id, code, extra)
}
