/*
 * Chat message list that maps each message to a view type and wraps the shared item_chat_row
 * layout in the holder for that type. Rows read from the public items list, which this class never
 * changes itself. Every bind calls the holder's bind and then bind2.
 */
package app.chat.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.R
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 聊天消息列表: 按消息类型 (自定义消息按 customBean.type) 选消息行
 */
class ChatMessageAdapter(val listener: ChatItemListener?) : RecyclerView.Adapter<BaseHolder>() {
    val items = mutableListOf<ImMessageInfo>()

    fun getItem(position: Int): ImMessageInfo? = items.getOrNull(position)

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = viewType(items[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseHolder {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.item_chat_row, parent, false)
        // custom is the offset past MSG_TYPE_CUSTOM. For example, a custom message with
        // customBean.type 5 gives custom 5 and therefore a GiftMessageHolder.
        val custom = viewType - ImMessageInfo.MSG_TYPE_CUSTOM
        // 系统提示自带时间
        if (custom == 1) row.findViewById<View>(R.id.wn).visibility = View.GONE
        // Branch order matters here. Negative types go to UnsupportedMessageHolder first, and
        // image and audio are matched before the generic below-custom text case. Custom offsets
        // without a branch, such as 0, 6, 10 or 12, fall through to the unsupported holder.
        val holder = when {
            viewType < 0 -> UnsupportedMessageHolder(row)
            viewType == ImMessageInfo.MSG_TYPE_IMAGE -> ImageMessageHolder(row)
            viewType == ImMessageInfo.MSG_TYPE_AUDIO -> VoiceMessageHolder(row)
            viewType < ImMessageInfo.MSG_TYPE_CUSTOM -> TextMessageHolder(row)
            custom == 1 -> SystemMessageHolder(row)
            custom == 2 -> CardMessageHolder(row)
            custom == 3 -> CallStatusHolder(row)
            custom == 4 -> VoiceMessageHolder2(row)
            custom == 5 || custom == 8 || custom == 11 -> GiftMessageHolder(row)
            custom == 7 -> FateTimeHolder(row)
            custom == 9 -> ProfileCardHolder(row)
            else -> UnsupportedMessageHolder(row)
        }
        return holder.also { it.adapter = this }
    }

    override fun onBindViewHolder(holder: BaseHolder, position: Int) {
        holder.bind(items[position], position)
        holder.bind2(items[position], position)
    }

    companion object {
        /** 文字与表情 0, 图片 32, 语音 48, 自定义消息 128 + type, 其他 -1 */
        fun viewType(message: ImMessageInfo): Int = when (message.msgType) {
            ImMessageInfo.MSG_TYPE_IMAGE, ImMessageInfo.MSG_TYPE_AUDIO, -1 -> message.msgType
            // A custom message with no customBean counts as type 0, which onCreateViewHolder
            // treats as unsupported.
            ImMessageInfo.MSG_TYPE_CUSTOM -> ImMessageInfo.MSG_TYPE_CUSTOM + (message.customBean?.type ?: 0)
            else -> ImMessageInfo.MSG_TYPE_TEXT
        }
    }
}
