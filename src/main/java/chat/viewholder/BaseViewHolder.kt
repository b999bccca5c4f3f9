/*
 * Base row holders for chat messages. BaseViewHolder carries an optional ChatMessageAdapter and
 * empty hooks for view setup and time labels. EntertainmentViewModel builds on MessageViewHolder
 * with an abstract bindMessage, bubble and padding hooks that default to 0, and containerView, the
 * first child of frameContainer, which is null when frameContainer is null or empty.
 */
package chat.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.chat.holder.ChatMessageAdapter
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 第二套消息行的基类 (聊天页用 app.chat.holder 的消息行)
 */
abstract class BaseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var adapter: ChatMessageAdapter? = null

    open fun initView(view: View) {}

    open fun bindTimeLabel(message: ImMessageInfo?, position: Int) {}

    fun messageAdapter(): ChatMessageAdapter? = adapter
}

/** 带内容布局的消息行: bindMessage 绑定内容 */
abstract class EntertainmentViewModel(view: View) : MessageViewHolder(view) {
    /** 内容布局的根 */
    val containerView: View? get() = frameContainer?.getChildAt(0)

    abstract fun bindMessage(message: ImMessageInfo?, position: Int)

    open fun getBubbleStyle(isSelf: Boolean): Int = 0

    open fun getExtraPadding(): Int = 0

    /** 对方已读 */
    fun isMessageRead(message: ImMessageInfo): Boolean = message.timMessage?.isPeerRead == true
}
