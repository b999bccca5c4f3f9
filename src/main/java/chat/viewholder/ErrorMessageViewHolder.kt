/*
 * Shows fallback text for messages that cannot be displayed normally. It styles textView, then
 * renders message.extra as text through MessageTextHelper. If the message or its extra is null, it
 * shows a fixed parse-error string instead.
 */
package chat.viewholder

import android.view.View
import android.widget.TextView
import app.R
import app.chat.text.MessageTextRenderer as MessageTextHelper
import com.gallarex.say.common.extension.applyMessageInfo as bindMessageStyle
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 未知的/不支持的/解析错误的消息都按这种显示
 */
class ErrorMessageViewHolder(view: View) : EntertainmentViewModel(view) {
    var textView: TextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.B2
    }

    override fun bindViews() {
        textView = containerView?.findViewById(R.id.Jn)
    }

    override fun bindMessage(message: ImMessageInfo?, position: Int) {
        textView?.bindMessageStyle(message)
        val content = message?.extra?.toString() ?: "抱歉，消息解析错误"
        // Unlike the safe calls above, this !! throws a NullPointerException if bindViews did not
        // find the text view.
        MessageTextHelper.setText(textView!!, content, false)
    }
}
