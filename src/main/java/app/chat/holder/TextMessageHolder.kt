/*
 * Shows a text message. The text color depends on whether the current user sent it, then
 * MessageTextRenderer draws the message's extra field, falling back to a fixed error string when
 * extra is null.
 */
package app.chat.holder

import android.view.View
import android.widget.TextView
import app.R
import app.chat.text.MessageTextRenderer
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.extension.applyMessageInfo
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 文本消息的展示
 */
class TextMessageHolder(view: View) : BaseMessageHolder(view) {
    var textView: TextView? = null

    override fun bind(message: ImMessageInfo?, pos: Int) {
        // A null message counts as not self and gets the other-side color.
        if (message?.isSelf == true) {
            textView?.setTextColor(BaseApplication.getInstance().getColor(R.color.chat_text_self))
        } else {
            textView?.setTextColor(BaseApplication.getInstance().getColor(R.color.chat_text_other))
        }
        textView?.applyMessageInfo(message)
        MessageTextRenderer
            .render(textView!!, message?.extra?.toString() ?: "抱歉，消息解析错误", false)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_text_message
    }

    override fun initVariableViews() {
        textView = view?.findViewById(R.id.tv_message)
    }
}
