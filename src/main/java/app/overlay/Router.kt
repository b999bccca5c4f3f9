package app.overlay

/**
 * 未读数显示: 超过 99 记为 99+
 */
object Router {
    fun formatUnreadCount(count: Int): String = if (count > 99) "99+" else count.toString()
}
