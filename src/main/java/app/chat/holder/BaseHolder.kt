/*
 * Base view holder for chat message rows, giving subclasses empty hooks plus access to the owning
 * ChatMessageAdapter and its click listener. The adapter assigns itself to each holder it creates,
 * and it calls bind before bind2 for every row.
 */
package app.chat.holder

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import chat.R
import com.gallarex.say.common.net.entity.ImMessageInfo

/**
 * 聊天消息行的基类: 列表先调用 bind, 再调用 bind2
 */
abstract class BaseHolder(view: View) : RecyclerView.ViewHolder(view) {
    /** 所在的消息列表, 创建后由列表设置 */
    var adapter: ChatMessageAdapter? = null

    val rootView: View? get() = itemView

    /** 消息内容布局的根 */
    val view: View? get() = itemView.findViewById<ViewGroup>(R.id.Z6)?.getChildAt(0)

    open fun initView(view: View) {}

    open fun bind(data: ImMessageInfo?, position: Int) {}

    open fun bind2(data: ImMessageInfo?, position: Int) {}

    fun holderView(): View = itemView

    fun rootView(): View? = itemView

    /**
     * Returns null until the adapter has been assigned, and also when the adapter was built with a
     * null listener.
     */
    fun getListener(): ChatItemListener? = adapter?.listener
}

/** 消息行的点击 */
interface ChatItemListener {
    fun onItemClick(view: View, position: Int, message: ImMessageInfo?) {}
    fun onImageClick(view: View?, position: Int, message: ImMessageInfo) {}
    fun onImageLongClick(view: View, position: Int, message: ImMessageInfo) {}
    fun revokeMessage(msgId: String) {}
}
