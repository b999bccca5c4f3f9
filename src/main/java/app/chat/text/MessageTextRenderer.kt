/*
 * Sets a message's text on a TextView and turns text selection on or off. setText is a second name
 * that forwards to render.
 */
package app.chat.text

import android.widget.TextView

/**
 * 消息文字的显示; selectable 为 true 时可选中复制
 */
object MessageTextRenderer {
    fun render(textView: TextView, text: String, selectable: Boolean) {
        textView.setTextIsSelectable(selectable)
        textView.text = text
    }

    fun setText(textView: TextView, text: String, selectable: Boolean) = render(textView, text, selectable)
}
