/*
 * Shows the msgContent of each ImMessageInfo in a caller-owned mutable list, one TextView per
 * item. The list is read at bind time, so callers change it and then notify the adapter.
 */
package ak

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.ImMessageInfo
import zj.R

/** 通话中对方送的大礼物 (顶部最多两条) */
class TopGiftAdapter(private val context: Context, private val list: MutableList<ImMessageInfo>) :
    RecyclerView.Adapter<TopGiftAdapter.Holder>() {

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)

    /**
     * The item layout's root must itself be a TextView, because of the cast. Inflation uses the
     * stored context, not parent.context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_tip_list, parent, false) as TextView)

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.text.text = list[position].msgContent
    }

    override fun getItemCount() = list.size
}
