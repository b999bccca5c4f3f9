/*
 * Shows goods as rows with a diamond count and a yuan price, and keeps at most one row marked as
 * selected. A click on a row goes to setSelectedIndex, which redraws the old and new rows and
 * passes the chosen Goods to onSelected. setGoodsList replaces the data and clears the selection.
 */
package app.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.gallarex.say.common.net.entity.Goods

/** 充值商品列表, 单选; 选中时回调 */
class GoodsAdapter(
    private val context: Context,
    private var items: MutableList<Goods>,
    private val onSelected: (Goods) -> Unit
) : RecyclerView.Adapter<GoodsAdapter.Holder>() {
    /**
     * -1 means no row is selected. The list-replacing methods reset it to this value.
     */
    private var selected = -1

    /**
     * Copies the list and clears the selection but does not notify the RecyclerView, so a caller
     * using it directly must refresh the view itself.
     */
    fun setList(list: List<Goods>) {
        items = list.toMutableList()
        selected = -1
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setGoodsList(list: List<Goods>) {
        setList(list)
        notifyDataSetChanged()
    }

    fun setSelectedIndex(index: Int) {
        // Any index outside the list is ignored, and onSelected is not called. This covers -1,
        // which a row no longer in the adapter reports.
        if (index !in items.indices) return
        val last = selected
        selected = index
        if (last >= 0) notifyItemChanged(last)
        notifyItemChanged(index)
        // Runs even when the same index is picked again, so the callback can fire twice for one
        // item.
        onSelected(items[index])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_goods, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val goods = items[position]
        // For example, num 60 with awardDiamond 6 shows "60钻石 +6". With awardDiamond 0 the bonus
        // part is left off.
        holder.num.text = "${goods.num}钻石" + if (goods.awardDiamond > 0) " +${goods.awardDiamond}" else ""
        holder.price.text = yuan(goods.price)
        holder.itemView.isSelected = position == selected
        // The position is read when the click happens, not when the row is bound, so the listener
        // stays correct after rows move.
        holder.itemView.setOnClickListener { setSelectedIndex(holder.bindingAdapterPosition) }
    }

    override fun getItemCount() = items.size

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val num: TextView = view.findViewById(R.id.tv_goods_num)
        val price: TextView = view.findViewById(R.id.tv_goods_price)
    }

    companion object {
        /** 分 -> "¥6" / "¥6.5" */
        fun yuan(price: String) = "¥" + (price.toIntOrNull() ?: 0).let { if (it % 100 == 0) "${it / 100}" else "${it / 100.0}" }
    }
}
