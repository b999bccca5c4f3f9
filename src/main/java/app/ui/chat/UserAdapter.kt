/*
 * Shows users in a selectable list where every uid starts selected. Taps toggle membership in a
 * shared set and rebind the tapped row, and getSelectedIds reads that set back in list order.
 */
package app.ui.chat

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.UserBean

/** 快速心动的用户格子: 默认全选, 点击切换选中 */
class UserAdapter(private val list: List<UserBean>) : RecyclerView.Adapter<UserAdapter.Holder>() {
    private val selected = list.map { it.uid }.toMutableSet()

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val avatar: ImageView = view.findViewById(R.id.fh_avatar)
        val name: TextView = view.findViewById(R.id.fh_name)
    }

    /**
     * Walks list rather than the set so ids come back in display order; a uid listed twice appears
     * twice.
     */
    fun getSelectedIds(): List<String> = list.map { it.uid }.filter { it in selected }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_fast_heart_user, parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val user = list[position]
        holder.avatar.loadImage(user.avatar)
        holder.name.text = user.nickname
        holder.itemView.isSelected = user.uid in selected
        holder.itemView.setOnClickListener {
            // remove returns false when the uid was not selected, so the add then selects it,
            // giving a toggle; users sharing a uid toggle together.
            if (!selected.remove(user.uid)) selected.add(user.uid)
            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
