/*
 * An emoji panel adapter. Its own EMOJIS list is wrapped into EmojiBean items once, when the
 * adapter is created. Each cell shows one emoji in a centred 22sp TextView, and a tap passes both
 * this adapter and the tapped bean to the registered listener.
 */
package ui.adapter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** 一个表情 */
data class EmojiBean(val emoji: String)

/**
 * The listener receives the adapter that was tapped along with the bean.
 */
interface EmotionAdapterListener {
    fun onItemClick(adapter: EmotionAdapter, data: EmojiBean)
}

/** 表情面板: 每格一个表情, 点击回调 */
open class EmotionAdapter(private val activity: Activity) : RecyclerView.Adapter<EmotionAdapter.Holder>() {
    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    private val list = EMOJIS.map { EmojiBean(it) }
    private var listener: EmotionAdapterListener? = null

    fun setOnItemClickListener(listener: EmotionAdapterListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = Holder(TextView(activity).apply {
        gravity = Gravity.CENTER
        textSize = 22f
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so each cell is full width and as tall as
        // its text.
        layoutParams = ViewGroup.LayoutParams(-1, -2)
    })

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = list[position].emoji
        // The listener is read at tap time; when none is set, a tap does nothing.
        holder.text.setOnClickListener { listener?.onItemClick(this, list[position]) }
    }

    override fun getItemCount() = list.size

    companion object {
        val EMOJIS = listOf("😀", "😂", "😍", "😘", "😊", "😭", "👍", "🌹")
    }
}
