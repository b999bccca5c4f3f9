/*
 * Passes an event id, plus a code and value that default to empty, to DebugLogger.
 */
package track

import app.userlog.DebugLogger

/** 埋点上报 */
object BuryingPoint {
    fun report(eventId: Int, code: String = "", value: String = "") = DebugLogger.logEvent(eventId, code, value)
}
