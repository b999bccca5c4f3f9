package util

import android.text.format.DateUtils as AndroidDateUtils

/**
 * 日期工具
 */
object DateUtils {
    fun isToday(time: Long): Boolean = AndroidDateUtils.isToday(time)
}
