package app.ui.text

/**
 * 文本中一段可点击的文字: 颜色、文字与点击回调
 */
class ClickableSpanItem(val color: Int, val text: String, val onClick: () -> Unit)
