/*
 * A RecyclerView adapter that inflates one layout for every row and leaves all view setup to the
 * onBind callback. Assigning items replaces the whole list and redraws every row. Each row's
 * element is stored on the Holder before onBind runs, so the callback can read it through
 * getItemData.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * 单一布局的列表: 每项用 layoutId 的布局, 由 onBind 绑定
 */
open class BaseAdapter(
    private val layoutId: Int,
    private val onBind: (Holder) -> Unit
) : RecyclerView.Adapter<BaseAdapter.Holder>() {
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        /** 绑定时设置, 由 onBind 自行创建并保存 */
        var binding: Any? = null
        internal var data: Any? = null

        fun getItemData(): Any? = data
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        // This must come before onBind, because the callback receives only the holder and reads
        // the current item from it.
        holder.data = items[position]
        onBind(holder)
    }
}
