/*
 * Binds moment rows built on ItemMomentBinding, on top of MomentFeedAdapter, which supplies the
 * media, praise, comment count, heartbeat and author helpers. The base class does the shared
 * binding. It routes row, content, comment and more taps to optional callbacks, using the holder's
 * current adapter position. Each subclass decides how the praise views respond. A payload bind
 * with a known FeedRefresh value redraws only that part, and any other bind runs the full path.
 */
package adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.pay.UserManager
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.net.entity.LifeMoment
import databinding.ItemMomentBinding
import feed.ui.MomentFeedAdapter
import router.Router

/**
 * 动态行 (item_moment): 作者、内容、图片或视频、话题 (点击打开话题页)、点赞、评论数、心动; 自己的动态显示删除.
 * 行的 tag 为其 ViewHolder (自动播放按 tag 找行).
 */
internal abstract class MomentRowAdapter<VH : MomentRowAdapter.Holder>(val list: MutableList<LifeMoment>) :
    MomentFeedAdapter<VH, LifeMoment>(list) {

    open class Holder(val binding: ItemMomentBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The tag is set in the base init, so holders of every subclass can be found from
            // their root view.
            binding.root.tag = this
        }
    }

    /**
     * These callbacks may be null, and a tap does nothing until one is set.
     */
    protected var itemClick: ((Int) -> Unit)? = null
    protected var commentClick: ((Int) -> Unit)? = null
    protected var moreClick: ((Int) -> Unit)? = null

    fun setOnItemClick(block: (Int) -> Unit) {
        itemClick = block
    }

    fun setOnCommentClick(block: (Int) -> Unit) {
        commentClick = block
    }

    /**
     * This is an alias that writes the same moreClick slot as setOnMoreClick, so whichever of the
     * two is called last wins.
     */
    fun setOnMomentClick(block: (Int) -> Unit) = setOnMoreClick(block)

    fun setOnMoreClick(block: (Int) -> Unit) {
        moreClick = block
    }

    /**
     * Subclasses return their own holder type. onCreateViewHolder inflates with the parent for
     * layout params but does not attach the view.
     */
    abstract fun createHolder(binding: ItemMomentBinding): VH

    /**
     * getOrNull returns null instead of throwing when the position is out of range.
     */
    override fun getMoment(position: Int) = list.getOrNull(position)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        createHolder(ItemMomentBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: VH, position: Int, payloads: MutableList<Any>) {
        val data = list[position]
        val b = holder.binding
        // 局部刷新: 只更新点赞、评论数或心动
        when (payloads.lastOrNull()) {
            // Only the last payload decides what is redrawn. An empty payload list gives null and
            // falls through to a full bind.
            FeedRefresh.Praise -> return bindPraise(b.tvPraise, b.ivPraise, data)
            FeedRefresh.Comment -> return setCommentCount(b.tvComment, data)
            FeedRefresh.Heart -> return bindHeartbeat(b.ivHeart, data)
            else -> onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        val data = list[position]
        val b = holder.binding
        b.ivAvatar.loadImage(data.avatar)
        b.tvName.text = data.nickname
        b.tvContent.text = data.content
        // Empty content hides the text view entirely.
        b.tvContent.visibility = if (data.content.isEmpty()) View.GONE else View.VISIBLE
        // Rows without a video first set the single image and the photo grid to GONE and then call
        // bindMedia. Rows with a video go to bindVideo. Both calls get the position and all three
        // media views.
        if (data.video.isNullOrEmpty()) {
            b.ivImg.visibility = View.GONE
            b.rvPhoto.visibility = View.GONE
            bindMedia(position, b.ivImg, b.rvPhoto, b.layoutVideo)
        } else bindVideo(position, b.ivImg, b.rvPhoto, b.layoutVideo)
        bindTopic(data, b.tvTopic)
        bindPraise(b.tvPraise, b.ivPraise, data)
        setCommentCount(b.tvComment, data)
        bindHeartbeat(b.ivHeart, data)
        bindImageClick(position, b.ivHeart)
        // The more (delete) button shows only when the moment's uid equals the current user's id.
        b.tvMore.visibility = if (data.uid == UserManager.get().currentUserId()) View.VISIBLE else View.GONE
        // Callbacks read bindingAdapterPosition at tap time, not the bound position, so they
        // follow inserts and removals above the row. The value can be RecyclerView.NO_POSITION
        // (-1) while the row is being removed.
        b.root.setOnClickListener { itemClick?.invoke(holder.bindingAdapterPosition) }
        b.tvContent.setOnClickListener { itemClick?.invoke(holder.bindingAdapterPosition) }
        b.tvComment.setOnClickListener { commentClick?.invoke(holder.bindingAdapterPosition) }
        b.tvMore.setOnClickListener { moreClick?.invoke(holder.bindingAdapterPosition) }
        b.ivAvatar.setOnClickListener { openAuthorDetail(data) }
        b.tvTopic.setOnClickListener {
            // Opens the topic page only when the moment has a topic, passing its id and title as a
            // FeedTopic under INFO_KEY.
            data.topic?.let { Router.to("/life/topic") { withParcelable("INFO_KEY", FeedTopic(it.id, it.title)) } }
        }
        // This runs last so a subclass can replace the listeners set above; UserLifeAdapter
        // replaces the avatar listener this way.
        bindPraiseClick(holder, position)
    }

    /** 点赞的点击 */
    abstract fun bindPraiseClick(holder: VH, position: Int)
}

/** 用户动态列表: 只能点赞未赞过的动态 */
internal class UserLifeAdapter(list: MutableList<LifeMoment>) : MomentRowAdapter<UserLifeAdapter.VH>(list) {
    class VH(binding: ItemMomentBinding) : Holder(binding)

    private var onLikeClick: ((Int) -> Unit)? = null

    override fun createHolder(binding: ItemMomentBinding) = VH(binding)

    /** 点作者头像 */
    fun setOnLikeClick(block: (Int) -> Unit) {
        onLikeClick = block
    }

    fun setOnPraiseClick(block: (Int) -> Unit) {
        // Unlike the other setters, this one writes the inherited praiseListener rather than a
        // field of this class.
        praiseListener = block
    }

    override fun bindPraiseClick(holder: VH, position: Int) {
        // setClickListeners wires both the praise icon and the praise text for this position.
        setClickListeners(position, holder.binding.ivPraise, holder.binding.tvPraise)
        // This overrides the base avatar click that opens the author detail, because
        // bindPraiseClick runs after it.
        holder.binding.ivAvatar.setOnClickListener { onLikeClick?.invoke(holder.bindingAdapterPosition) }
    }

    /** 已从列表移除后调用 */
    fun notifyItemDeleted(position: Int) = onItemRemoved(position)
}

/** 详情第 0 行的动态: 点赞与取消点赞 */
internal class FeedDetailTopAdapter(list: MutableList<LifeMoment>) : MomentRowAdapter<FeedDetailTopAdapter.VH>(list) {
    class VH(binding: ItemMomentBinding) : Holder(binding)

    private var onPraiseClick: ((Int) -> Unit)? = null

    override fun createHolder(binding: ItemMomentBinding) = VH(binding)

    fun setOnPraiseClick(block: (Int) -> Unit) {
        onPraiseClick = block
    }

    override fun bindPraiseClick(holder: VH, position: Int) {
        // One listener is shared by the icon and the text, and it reads the holder's position at
        // tap time.
        val click = View.OnClickListener { onPraiseClick?.invoke(holder.bindingAdapterPosition) }
        holder.binding.ivPraise.setOnClickListener(click)
        holder.binding.tvPraise.setOnClickListener(click)
    }

    /** 标题栏的更多按钮: 作用于第 position 行 */
    fun bindMoreView(position: Int, view: View) = view.setOnClickListener { moreClick?.invoke(position) }
}
