/*
 * An emoji grid adapter over the fixed EMOJIS list. Each cell is a centred 22sp TextView that is
 * 40dp tall. A tap hands that cell's emoji string to the listener set through setOnSelectListener,
 * which does nothing until it is set.
 */
package ui.adapter

import android.app.Activity
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils

/**
 * 表情网格: 点选一个表情交给选择监听
 */
class AudioPlayer(private val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var onSelect: (String) -> Unit = {}

    fun setOnSelectListener(listener: (String) -> Unit) {
        onSelect = listener
    }

    override fun getItemCount() = EMOJIS.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(activity).apply {
            gravity = Gravity.CENTER
            textSize = 22f
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(40))
        }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder.itemView as TextView).apply {
            text = EMOJIS[position]
            // onSelect is read at tap time, so a listener set after binding still receives taps.
            setOnClickListener { onSelect(EMOJIS[position]) }
        }
    }

    companion object {
        /**
         * MessageFragment sends an emoji's index in this list as the face index, so the order of
         * this list matters.
         */
        val EMOJIS = listOf("😀", "😂", "😊", "😍", "😘", "😜", "😎", "😭", "😡", "👍", "👏", "🙏", "🌹", "❤", "🎉", "☕")
    }
}
