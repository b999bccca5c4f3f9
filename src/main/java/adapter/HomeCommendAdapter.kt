/*
 * Lists home recommendation modules, each with an icon and a title. A module of type MATCH toggles
 * matching instead of navigating. Its click asks the view model to change the matching state and
 * flips the local flag. The new flag is also pushed to GreetManager, and every row is redrawn, so
 * the title reads "速配中..." while matching is on. All other modules navigate to their own link.
 */
package adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.home.commend.HomeCommendViewModel
import app.ui.text.bindClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.HomeInfoBean
import com.gallarex.say.common.net.entity.RecommendModule
import manager.GreetManager
import router.Router

/**
 * 首页推荐位: 图标加标题; 速配位开关速配, 其余打开各自的页面
 */
@SuppressLint("NotifyDataSetChanged")
class HomeCommendAdapter(private val viewModel: HomeCommendViewModel) : RecyclerView.Adapter<HomeCommendAdapter.Holder>() {
    private var modules: List<RecommendModule> = emptyList()
    /**
     * This local flag decides the MATCH title and the state sent on the next tap; it starts as
     * false.
     */
    private var matching = false

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.module_icon)
        val title: TextView = view.findViewById(R.id.module_title)
    }

    fun setHomeInfo(info: HomeInfoBean) {
        // A null recommendModule list becomes empty, so the list shows no rows.
        modules = info.recommendModule.orEmpty()
        notifyDataSetChanged()
    }

    fun setMatching(value: Boolean) {
        matching = value
        // This keeps GreetManager in step with the flag whenever the state changes through this
        // adapter.
        GreetManager.getInstance().setMatching(value)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_module, parent, false))

    override fun getItemCount() = modules.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val module = modules[position]
        holder.icon.loadImage(module.icon)
        // For example, with matching true, a MATCH module shows "速配中..." instead of its title,
        // while other types always show their own title.
        holder.title.text = if (module.type == MATCH && matching) "速配中..." else module.title
        holder.itemView.bindClick {
            if (module.type == MATCH) {
                // The view model receives the new state (!matching) before setMatching flips the
                // field. Swapping these two lines would send the old state.
                viewModel.matchMale(MATCH, !matching)
                setMatching(!matching)
            } else {
                Router.navigate(module.link)
            }
        }
    }

    companion object {
        const val MATCH = 1
    }
}
