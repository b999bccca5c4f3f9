package overlay

/**
 * 角标数字: 超过 99 显示 99+
 */
object CountFormatter {
    fun format(count: Int): String = if (count > 99) "99+" else count.toString()
}
