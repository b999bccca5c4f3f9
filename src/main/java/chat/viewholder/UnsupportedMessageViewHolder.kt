/*
 * Shows a fixed prompt to upgrade the app for content this version cannot display, after applying
 * the shared message styling. It uses the same layout and text view ids as ErrorMessageViewHolder.
 */
package chat.viewholder

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import app.R
import com.gallarex.say.common.extension.applyMessageInfo as bindMessageStyle
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 未知的/不支持的/解析错误的消息都按这种显示
 */
class UnsupportedMessageViewHolder(view: View) : EntertainmentViewModel(view) {
    var textView: TextView? = null

    override fun getLayoutRes(): Int {
        return R.layout.B2
    }

    override fun bindViews() {
        textView = containerView?.findViewById(R.id.Jn)
    }

    @SuppressLint("SetTextI18n")
    override fun bindMessage(message: ImMessageInfo?, position: Int) {
        textView?.bindMessageStyle(message)
        // The text is the same for every message; the message is only used for styling. The \n
        // forces a line break inside the prompt.
        textView?.text = "当前版本无法显示该内容，请在\n应用商店升级最新版本后查看"
    }
}
