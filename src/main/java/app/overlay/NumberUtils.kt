package app.overlay

/** 数字显示: 超过 99 显示 99+ */
object NumberUtils {
    fun formatCount(count: Int): String = if (count > 99) "99+" else count.toString()
}
