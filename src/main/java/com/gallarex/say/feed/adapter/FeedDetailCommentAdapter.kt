/*
 * Binds comments as one plain text row each. Taps go to click and long presses go to the optional
 * longClick, both with the row's current position in this adapter.
 */
package com.gallarex.say.feed.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.LifeComment

/** 详情的评论: "昵称: 内容", 回复为 "昵称 回复 对方: 内容"; 点击与长按回调位置 */
class FeedDetailCommentAdapter(private val list: List<LifeComment>, private val click: (Int) -> Unit) :
    RecyclerView.Adapter<FeedDetailCommentAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * Null until setOnItemLongClick. Until then, long presses are still consumed but do nothing.
     */
    private var longClick: ((Int) -> Unit)? = null

    fun setOnItemLongClick(block: (Int) -> Unit) {
        longClick = block
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(parent.context).apply {
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
        // Raw pixels, not dp.
        setPadding(24, 12, 24, 12)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val c = list[position]
        // Without a reply nickname: "A: hi". With one: "A 回复 B: hi".
        holder.text.text = if (c.replyNickname.isNullOrEmpty()) "${c.nickname}: ${c.content}" else "${c.nickname} 回复 ${c.replyNickname}: ${c.content}"
        // The position is read at click time rather than bind time, so it follows later moves. It
        // is counted within this adapter even inside a ConcatAdapter.
        holder.text.setOnClickListener { click(holder.bindingAdapterPosition) }
        holder.text.setOnLongClickListener {
            longClick?.invoke(holder.bindingAdapterPosition)
            // Returning true consumes the long press, so no click follows it.
            true
        }
    }

    override fun getItemCount() = list.size
}
