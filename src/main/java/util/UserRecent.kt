package util

import overlay.CountFormatter

/**
 * 最近访客数: 超过 99 显示 99+
 */
object UserRecent {
    fun formatCount(count: Int): String = CountFormatter.format(count)
}
