/*
 * Logs business messages at info level, prefixed with the category in brackets.
 */
package app.userlog

import android.util.Log

/** 业务日志分类 */
enum class LogCategory { login, recharge, room }

/**
 * 按分类记录业务日志
 */
object AppLogger {
    fun log(category: LogCategory, msg: String) {
        Log.i("AppLogger", "[$category] $msg")
    }
}
