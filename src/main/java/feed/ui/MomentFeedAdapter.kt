/*
 * Abstract RecyclerView adapter with shared binding helpers for feed moments. Subclasses supply
 * the view holders and getMoment, and call the bind helpers while binding a row. Media binding
 * shows one of three views for a row: a single sized image, a grid of photos, or a video
 * container. Taps on media open FeedImagePopup, which posts FEED_SHOW_IMAGE true on show and false
 * on dismiss. Other taps call the position-based listeners that the owner sets. Every click
 * handler keeps the position it was bound with, so onItemRemoved must rebind the rows after a
 * removal.
 */
package feed.ui

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.buildinfo.AppConfig
import app.pay.GreetPay
import app.pay.UserManager
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setRadius
import com.gallarex.say.common.net.entity.LifeMoment
import com.gallarex.say.common.net.entity.Pic
import com.gallarex.say.common.view.PhotoRV
import com.gallarex.say.feed.dialog.FeedImagePopup
import com.jeremyliao.liveeventbus.LiveEventBus
import decoration.GridSpacingItemDecoration
import databinding.VideoItemBinding
import router.Router
import ui.adapter.PhotoAdapter
import kotlin.LazyThreadSafetyMode

/**
 * 所有动态Adapter的父类
 */
internal abstract class MomentFeedAdapter<VH : RecyclerView.ViewHolder, T>(
    items: List<T>
) : RecyclerView.Adapter<VH>() {

    /**
     * Stored as passed in; nothing here copies it, so getItemCount and onItemRemoved see the
     * owner's removals on the same list.
     */
    internal val items: List<T> = items

    /**
     * 分享
     */
    internal var shareListener: ((position: Int) -> Unit)? = null

    /**
     * 删除
     */
    internal var deleteListener: ((position: Int) -> Unit)? = null

    /**
     * 点赞
     */
    internal var praiseListener: ((position: Int) -> Unit)? = null

    /**
     * 评论
     */
    internal var commentListener: ((position: Int) -> Unit)? = null

    /**
     * 点赞回调
     */
    private inner class MomentClickListener(val moment: LifeMoment, val position: Int) : View.OnClickListener {
        override fun onClick(v: View?) {
            // Only praiseState 0 calls praiseListener; a moment already praised (state 1) ignores
            // the tap, so unpraising does not go through here.
            when (moment.praiseState) {
                0 -> {
                    praiseListener?.invoke(position)
                }
            }
        }
    }

    private fun showFeedImagePopup(
        context: Context,
        position: Int,
        feedMoment: LifeMoment,
        ivThumbnail: ImageView,
        flexbox: RecyclerView? = null,
        photoPosition: Int = 0,
    ) {
        // Posted before the popup shows; the dismiss callback below posts false, so observers get
        // a matched show/hide pair.
        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").post(true)
        val imagePopup = FeedImagePopup.showFeedImagePopup(
            context,
            feedMoment,
            ivThumbnail,
            flexbox,
            photoPosition
        )
        // Deleting from the popup reports the row position captured when the row was bound.
        imagePopup.setPopDeleteCallback {
            deleteListener?.invoke(position)
        }
        imagePopup.setOnDismissCallback {
            LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").post(false)
        }
        imagePopup.setPopPermissionCallback {
            // Opening the author from the popup requires a logged-in user first.
            UserManager.get().requireLogin {
                openAuthorDetail(feedMoment)
            }
        }
    }

    internal fun openAuthorDetail(feedMoment: LifeMoment) {
        openUserDetail(feedMoment.sex, feedMoment.uid)
    }

    internal fun openUserDetail(sex: Int, uid: String) {
        // `also` returns the user, so the elvis branch runs only when no one is logged in. A
        // logged-in viewer opens the profile only when their sex differs from the author's; for
        // example, viewer sex 1 and author sex 1 navigates nowhere.
        UserManager.get().currentUser()?.also {
            if (sex != it.sex) {
                Router.navigate("/home/userDetail", uid)
            }
        } ?: Router.navigate("/home/userDetail", uid)
    }

    /**
     * Spacing decorations shared by every row: 3 columns with 4dp gaps here and 2 columns with 5dp
     * below; bindImageList picks one by span count.
     */
    private val flexItemDecoration = GridSpacingItemDecoration(
        3,
        DensityUtils.dp(4),
        false
    )

    private val flexItemDecorationTwo = GridSpacingItemDecoration(
        2,
        DensityUtils.dp(5),
        false
    )

    internal fun bindImageClick(position: Int, ivGreet: ImageView) {
        ivGreet.setOnClickListener {
            // Taps on an empty list are ignored. After login, the moment is looked up by the bound
            // position; of the two callbacks passed to showGreet, one refreshes this row and the
            // other marks the moment greeted.
            if (items.isNotEmpty()) {
                UserManager.get().requireLogin {
                    getMoment(position)?.let { moment ->
                        GreetPay.helper.showGreet(ivGreet.context, moment, {
                            notifyItemChanged(position)
                        }) {
                            moment.isGreet = true
                        }
                    }
                }
            }
        }
    }

    internal fun bindMedia(position: Int, ivImg: ImageView, flexbox: PhotoRV,
                           videoViewLayout: VideoItemBinding) {
        // 默认设置为不可见
        videoViewLayout.root.visibility = View.GONE
        getMoment(position)?.also {
            bindImageList(it.pic, ivImg, flexbox) { imgView, photoPosition ->
                showFeedImagePopup(
                    imgView.context,
                    position,
                    it,
                    imgView,
                    flexbox,
                    photoPosition
                )
            }
        }
    }

    internal fun bindImageList(
        imgList: List<Pic>,
        ivImg: ImageView,
        flexbox: PhotoRV,
        onClick: (ImageView, position: Int) -> Unit
    ) {
        imgList.also {
            // Two or four pictures use 2 columns (2x1 or 2x2); any other count uses 3. For
            // example, 5 pictures give 3 columns and 2 rows.
            val spanCount = if (it.size == 2 || it.size == 4) 2 else 3
            // Evaluated only when a decoration has to be added, and resolves to the shared
            // instance for the chosen span.
            val flexItemDecoration by lazy(LazyThreadSafetyMode.NONE) {
                if (spanCount == 2) flexItemDecorationTwo else this@MomentFeedAdapter.flexItemDecoration
            }
            when {
                it.size > 1 -> {
                    ivImg.visibility = View.GONE
                    flexbox.visibility = View.VISIBLE
                    flexbox.setHasFixedSize(true)
                    // A new GridLayoutManager is set on each bind, so a recycled grid picks up the
                    // current span count.
                    flexbox.layoutManager = spanCount.let { span ->
                        GridLayoutManager(
                            flexbox.context,
                            span
                        )
                    }

                    // Only one decoration is kept, at index 0. It is replaced only when its
                    // spanCount differs, so rebinding does not stack spacing. The cast assumes
                    // index 0 always holds a GridSpacingItemDecoration.
                    if (flexbox.itemDecorationCount == 0) {
                        flexbox.addItemDecoration(flexItemDecoration)
                    } else {
                        flexbox.getItemDecorationAt(0).also { itemDecoration ->
                            if ((itemDecoration as GridSpacingItemDecoration).spanCount != spanCount) {
                                flexbox.removeItemDecorationAt(0)
                                flexbox.addItemDecoration(flexItemDecoration)
                            }
                        }
                    }
                    flexbox.clipToOutline = true
                    // A fresh PhotoAdapter per bind passes the tapped ImageView and its index to
                    // onClick.
                    flexbox.adapter = PhotoAdapter(it, onClick)
                }
                it.size == 1 -> {
                    ivImg.visibility = View.VISIBLE
                    flexbox.visibility = View.GONE
                    val pic = it[0]
                    val layoutParams =
                        ivImg.layoutParams as ConstraintLayout.LayoutParams
                    // The longer side is fixed at 230.4dp and the other side is scaled by the
                    // aspect ratio. For a 600x1200 picture, ratio = 2.0, so the width is half the
                    // height.
                    when {
                        // 高 > 宽
                        pic.height > pic.width -> {
                            layoutParams.height = DensityUtils.dp(230.4)
                            val ratio = (pic.height * 1.0f / pic.width)
                            // When the width is 0, the ratio is not finite, so the guard uses a
                            // square of the fixed height.
                            layoutParams.width =
                                if (pic.width != 0) (layoutParams.height / ratio).toInt() else layoutParams.height
                        }
                        // 宽 >= 高
                        else -> {
                            layoutParams.width = DensityUtils.dp(230.4)
                            // For 1200x800, ratio = 1.5, so height = width / 1.5. A 0x0 picture
                            // also lands here and becomes a square through the height guard.
                            val ratio = (pic.width * 1.0f / pic.height)
                            layoutParams.height =
                                if (pic.height != 0) (layoutParams.width / ratio).toInt() else layoutParams.width
                        }
                    }
                    ivImg.layoutParams = layoutParams
                    ivImg.clipToOutline = true
                    ivImg.setRadius(DensityUtils.dp(8))
                    ivImg.scaleType = ImageView.ScaleType.CENTER_CROP
                    ivImg.foreground = ContextCompat.getDrawable(
                        ivImg.context,
                        AppConfig.DrawableRes.image_foreground
                    )
                    // The thumbnail uses smallPic, and CoverPlaceholderConfig supplies the
                    // placeholder.
                    ivImg.loadImage(
                        pic.smallPic,
                        DensityUtils.dp(10),
                        block = CoverPlaceholderConfig
                    )
                    ivImg.setOnClickListener {
                        // A single image always reports photo index 0.
                        onClick(ivImg, 0)
                    }
                }
            }
        }
    }

    internal fun bindVideo(
        position: Int,
        ivImg: ImageView,
        flexbox: RecyclerView,
        videoViewLayout: VideoItemBinding
    ) {
        // Shows the video container and hides both image views, so a recycled row shows only the
        // video.
        videoViewLayout.root.setRadius(DensityUtils.dp(10))
        getMoment(position)?.also { moment ->
            videoViewLayout.root.foreground = ContextCompat.getDrawable(
                ivImg.context,
                AppConfig.DrawableRes.video_foreground
            )
            videoViewLayout.ivVideoFirst.loadImage(
                moment.videoFirst,
                block = VideoCoverPlaceholderConfig
            )
            videoViewLayout.root.visibility = View.VISIBLE
            ivImg.visibility = View.GONE
            flexbox.visibility = View.GONE
            videoViewLayout.root.setOnClickListener {
                // The popup opens with the first-frame view, no grid, and photo index 0. Any
                // attached player is then stopped, and an exception from stop is swallowed by
                // runCatching.
                showFeedImagePopup(ivImg.context, position,
                    moment,
                    videoViewLayout.ivVideoFirst
                )
                runCatching {
                    videoViewLayout.playerView.player?.apply {
                        stop()
                    }
                }
            }
        }
    }

    /**
     * Call after the item is already gone from items. For example, with 5 items and index 2
     * removed, size is 4, so rows 2 and 3 are rebound to refresh their captured positions.
     * Removing the last index (4 == size) skips the rebind.
     */
    internal fun onItemRemoved(position: Int) {
        notifyItemRemoved(position)
        if (position != items.size) { // 如果移除的是最后一个，忽略
            notifyItemRangeChanged(position, items.size - position)
        }
    }

    /**
     * False whenever no user is logged in, because a null uid never equals the author's uid.
     */
    private fun isSelfMoment(lifeMoment: LifeMoment) = lifeMoment.uid == UserManager.get().currentUser()?.uid

    internal fun bindPraise(tvCount: TextView, ivStar: ImageView, data: LifeMoment) {
        // Zero shows the "赞" label instead of a number.
        tvCount.text = data.praiseCount.let {
            if (it == 0) "赞" else it.toString()
        }
        // praiseState 1 marks both the icon and the count as selected.
        val isLiked = data.praiseState == 1
        ivStar.isSelected = isLiked
        tvCount.isSelected = isLiked
    }

    internal fun bindTopic(data: LifeMoment, view: TextView) {
        data.topic?.also {
            view.visibility = View.VISIBLE
            view.text = it.title
        } ?: run { view.visibility = View.GONE }
    }

    internal fun bindHeartbeat(ivHeart: ImageView, data: LifeMoment) {
        // The heart is hidden on the current user's own moments. The selected icon means greeted;
        // the male and non-male branches both use the normal icon.
        ivHeart.visibility = if (data.uid != UserManager.get().currentUserId()) View.VISIBLE else View.GONE
        val heartResId = if (data.isGreet) {
            AppConfig.ButtonResIds.heartSelected
        } else if (data.isMale) {
            AppConfig.ButtonResIds.heartNormal
        } else {
            AppConfig.ButtonResIds.heartNormal
        }
        ivHeart.setImageResource(heartResId)
    }

    internal fun bindVipAndStatus(data: LifeMoment, vipIv: ImageView, realPortraitTv: View, tvStatus: View) {
        // The VIP icon shows only for male VIP authors, and the real-portrait marker only for
        // non-male authors with avatarStatus 1.
        vipIv.visibility = if (data.isVip && data.isMale) {
            View.VISIBLE
        } else {
            View.GONE
        }
        realPortraitTv.visibility = if (data.avatarStatus == 1 && !data.isMale) {
            View.VISIBLE
        } else {
            View.GONE
        }
        tvStatus.visibility = if (data.isOnline == 1 && data.uid != UserManager.get().currentUserId()) {
            View.VISIBLE
        } else View.GONE
        // 隐藏状态
        tvStatus.visibility = View.GONE
    }

    internal fun setClickListeners(position: Int, vararg views: View) {
        // One listener instance serves all the given views. It holds the moment object itself, so
        // a later change to its praiseState is seen on the next tap.
        getMoment(position)?.let {
            val clickListener = MomentClickListener(it, position)
            views.forEach { view ->
                view.setOnClickListener(clickListener)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    internal fun setCommentCount(tvComment: TextView, data: LifeMoment) {
        tvComment.text = data.commentNum.let {
            // Zero shows the "评论" label instead of a number.
            if (it == 0) "评论" else it.toString()
        }
    }

    /**
     * Maps an adapter position to its moment. A null result makes each helper that calls it skip
     * its work.
     */
    abstract fun getMoment(position: Int): LifeMoment?
}
