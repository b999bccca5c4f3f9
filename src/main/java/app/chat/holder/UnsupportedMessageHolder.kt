/*
 * Fallback row for message types no other holder handles. It reuses the text-message layout,
 * applies the message info to the text view, then always overwrites the text with a fixed upgrade
 * prompt.
 */
package app.chat.holder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.R
import com.gallarex.say.common.extension.applyMessageInfo
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 当前版本不支持的消息类型的兜底展示
 */

class UnsupportedMessageHolder(view: View) : BaseMessageHolder(view) {
    var textView: TextView? = null

    @SuppressLint("SetTextI18n")
    override fun bind(message: ImMessageInfo?, pos: Int) {
        textView?.applyMessageInfo(message)
        textView?.text = "当前版本无法显示该内容，请在\n应用商店升级最新版本后查看"
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_text_message
    }

    override fun initVariableViews() {
        textView = view?.findViewById(R.id.tv_message)
    }
}
