/*
 * Shows a list of counts as plain TextViews built in code with no layout file; tapping a row
 * passes that row's count to onSelect.
 */
package adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils

/** 礼物数量列表: 点击一项回调该数量 */
class CountAdapter(private val list: List<Int>, private val onSelect: (Int) -> Unit) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Horizontal padding is twice the vertical padding, and both come from DensityUtils.dp(8).
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
        TextView(parent.context).apply { DensityUtils.dp(8).let { setPadding(it * 2, it, it * 2, it) } }
    ) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val count = list[position]
        (holder.itemView as TextView).text = count.toString()
        // The listener captures the count value itself, not the position, so it reports the number
        // shown on this row.
        holder.itemView.setOnClickListener { onSelect(count) }
    }

    override fun getItemCount() = list.size
}
