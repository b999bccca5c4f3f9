/*
 * Binds a fixed list of users to cards: the avatar is loaded as the cover with the nickname as its
 * content description, and the player view shows only when the user has a background video. Each
 * card's root view carries its VH as its tag, so code that holds only the root can reach the
 * binding. Tapping a card calls onPause before it navigates to the user detail route.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.bindClick
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.EntertainmentUser
import databinding.ItemEntertainmentBinding
import router.Router

/**
 * 娱乐列表的用户卡片: 头像封面, 有视频的卡片带播放控件; 点击先回调 onPause 再打开主页.
 * 卡片 view 的 tag 为其 VH.
 */
class EntertainmentAdapter(private val list: List<EntertainmentUser>, private val onPause: () -> Unit) :
    RecyclerView.Adapter<EntertainmentAdapter.VH>() {

    inner class VH(val binding: ItemEntertainmentBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The tag is set once at creation, so it stays valid while the holder is rebound to other
     * users.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        VH(ItemEntertainmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)).also { it.binding.root.tag = it }

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        val user = list[position]
        holder.binding.cover.loadImage(user.avatar)
        holder.binding.cover.contentDescription = user.nickname
        // A null or empty bgVideo hides the player with GONE, which also removes it from layout.
        holder.binding.playerView.visibility = if (user.bgVideo.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.binding.root.bindClick {
            // onPause runs first, so it finishes before the detail page opens.
            onPause()
            Router.navigateWithUserId("/home/userDetail", user.userId)
        }
    }
}
