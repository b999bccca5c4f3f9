/*
 * Formats second-based timestamps and durations for display in the device's default time zone.
 * formatTime picks its pattern by comparing the value's year and day of year with the current
 * moment.
 */
package app.overlay

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * 时间工具
 */
object TimeUtils {
    /** millis 是否在今天 (本地时区) */
    fun isToday(millis: Long): Boolean {
        val day = Calendar.getInstance().apply { timeInMillis = millis }
        val now = Calendar.getInstance()
        // Both the year and the day of year must match, because a day of year repeats every year.
        return day.get(Calendar.YEAR) == now.get(Calendar.YEAR) && day.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR)
    }

    /** 消息时间 (秒): 今天 HH:mm, 今年 MM-dd HH:mm, 更早带年份 */
    fun formatTime(seconds: Long): String {
        val millis = seconds * 1000
        val thisYear = Calendar.getInstance().get(Calendar.YEAR) == Calendar.getInstance().apply { timeInMillis = millis }.get(Calendar.YEAR)
        // Checked in order, so today wins over this year. For example, yesterday in the same year
        // gives MM-dd HH:mm.
        val pattern = if (isToday(millis)) "HH:mm" else if (thisYear) "MM-dd HH:mm" else "yyyy-MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.CHINA).format(Date(millis))
    }

    fun format(seconds: Long) = formatTime(seconds)

    /** 时长 (秒) 记为 mm:ss, 满一小时 H:mm:ss */
    fun formatDuration(seconds: Int): String {
        // Example: 3725 gives h 1, m 2 and s 5, formatted as 1:02:05. 125 gives h 0, so the result
        // is 02:05.
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) String.format(Locale.US, "%d:%02d:%02d", h, m, s) else String.format(Locale.US, "%02d:%02d", m, s)
    }
}
