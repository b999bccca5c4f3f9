/*
 * Shows one user's moments in a paged RecyclerView and autoplays a video only when its 300dp video
 * area is fully on screen. initView reads the uid and fromUser arguments, then sets padding, the
 * layout manager, the divider and the reload and load-more hooks. observeData binds paged data and
 * listens on bus channels for privacy, praise, comment, delete, post and heart events. Each
 * handler finds the moment by id in viewModel.moments(), edits or removes that entry, and notifies
 * the adapter for that one row with a FeedRefresh payload. Lifecycle callbacks pause and resume
 * the current player, and onPause cancels any pending autoplay.
 */
package com.gallarex.say.feed.fragment

import adapter.UserLifeAdapter
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.gallarex.say.common.net.entity.FeedRefresh
import com.gallarex.say.common.net.entity.LifeMoment
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.UserLifeBinding
import decoration.FeedItemDecoration
import ui.comment.CommentDialog
import event.FeedEvent.CommentEvent
import event.FeedEvent.PraiseEvent
import feed.R
import app.userlog.Logger
import app.ui.text.DensityUtils
import viewmodel.UserLifeViewModel

@Route(path = "/life/fragment/user")
class UserLifeFragment : BaseFeedListFragment<UserLifeBinding>() {
    private val viewModel: UserLifeViewModel by viewModels()
    /**
     * Built on first access with no locking. Every item handler gets this fragment, and the
     * comment and delete handlers also get the adapter itself.
     */
    private val adapter by lazy(LazyThreadSafetyMode.NONE) {
        UserLifeAdapter(viewModel.moments()).apply {
            setOnItemClick(ItemClickAction(this@UserLifeFragment))
            setOnLikeClick(ItemAvatarAction(this@UserLifeFragment))
            setOnCommentClick(ItemCommentAction(this@UserLifeFragment, this))
            setOnMomentClick(ItemDeleteAction(this@UserLifeFragment, this))
            setOnPraiseClick(ItemPraiseAction(this@UserLifeFragment))
        }
    }
    /** The delayed autoplay that observeData posts and onPause removes. */
    private val autoPlay = Runnable { playVisibleVideo(binding.listLayout.listBinding.rvList, RecyclerView.SCROLL_STATE_IDLE) }
    var itemDecoration: FeedItemDecoration? = null
    /**
     * Only read here, in the comment handler, which dismisses it once a comment count arrives for
     * a moment in this list.
     */
    var loadingDialog: CommentDialog? = null

    override fun observeData() {
        binding.listLayout.bindData(this, viewModel.pageData(), viewModel.moments()) {
            adapter.notifyDataSetChanged()
            binding.listLayout.listBinding.rvList.apply {
                // Wait a second after the data is bound so the rows are laid out before checking
                // which video is fully visible.
                postDelayed(autoPlay, 1000L)
            }
        }
        viewModel.deletedIndex().observe(this) {
            removeItem(it)
            // If removing the row empties the list, the first page is reloaded.
            if (viewModel.moments().isEmpty()) viewModel.load(true)
        }
        LiveEventBus.get<LifeMoment>("FEED_PRIVATE").observe(this) {
            val index = viewModel.updateMoment(it)
            // A result of -1 means no moment matched, so no row is redrawn.
            if (index != -1) adapter.notifyItemChanged(index, FeedRefresh.Private)
        }
        LiveEventBus.get<Boolean>("post_feed_success").observe(this) {
            viewModel.load(true)
        }
        LiveEventBus.get<PraiseEvent>("FEED_PRAISE").observe(this) { praiseEvent ->
            val position = viewModel.moments().indexOfFirst { it.id == praiseEvent.momentId }
            if (position != -1) {
                // The new praise state and count are written into the list entry before that row
                // is redrawn with the Praise payload.
                viewModel.moments()[position].apply {
                    this.praiseState = praiseEvent.praiseState
                    this.praiseCount = praiseEvent.praiseCount
                    adapter.notifyItemChanged(position, FeedRefresh.Praise)
                }
            }
        }
        LiveEventBus.get<CommentEvent>("FEED_COMMENT").observe(this) { event ->
            val index = viewModel.moments().indexOfFirst { it.id == event.momentId }
            if (index != -1) {
                viewModel.moments()[index].commentNum = event.commentNum
                loadingDialog?.dismiss()
                adapter.notifyItemChanged(index, FeedRefresh.Comment)
            }
        }

        // A feedId of 0 reloads the whole list. Any other id removes the matching entry, and
        // unknown ids are ignored.
        LiveEventBus.get<Int>("FEED_DELETE_ID").observe(this) { feedId ->
            if (feedId == 0) {
                viewModel.load(true)
            } else {
                val index = viewModel.moments().indexOfFirst { it.id == feedId }
                if (index != -1) {
                    // The entry leaves the list first, and then removeItem notifies the adapter at
                    // the same index.
                    viewModel.moments().removeAt(index)
                    removeItem(index)
                    if (viewModel.moments().isEmpty()) viewModel.load(true)
                }
            }
        }
        LiveEventBus.get<String>("USER_HEART").observe(this) { fromUser ->
            viewModel.moments().forEach {
                // Every moment from that user gets greet 1, including several moments by the same
                // uid.
                if (it.uid == fromUser) it.greet = 1
            }
        }
    }

    override fun initView() {
        // Without arguments, the uid passed on is null and fromUser stays false.
        viewModel.initUid(this.arguments?.getString("uid"))
        fromUser = this.arguments?.getBoolean("fromUser") ?: false
        binding.listLayout.apply {
            val rvFeed = listBinding.rvList
            rvFeed.adapter = adapter
            // Example: with fromUser true, top and bottom padding are both 0. Otherwise they are
            // 8dp and 16dp. With clipToPadding off, rows can scroll through that padding.
            rvFeed.setPadding(
                rvFeed.paddingLeft,
                DensityUtils.dp(if (fromUser) 0 else 8),
                rvFeed.paddingRight,
                DensityUtils.dp(
                    if (fromUser) {
                        0
                    } else {
                        16
                    }
                )
            )
            rvFeed.clipToPadding = false
            rvFeed.layoutManager = LinearLayoutManager(rvFeed.context)
            attachAutoPlay(rvFeed)
            // Draws a 0.5dp divider inset 14dp on each side and skips the last row. It is assigned
            // just above the !! that reads it.
            itemDecoration = FeedItemDecoration().apply {
                setColor(ContextCompat.getColor(rvFeed.context, R.color.divider))
                setDividerHeight(DensityUtils.dp(0.5))
                setMarginStart(DensityUtils.dp(14))
                setMarginEnd(DensityUtils.dp(14))
                setDrawLast(false)
            }
            rvFeed.addItemDecoration(itemDecoration!!)
            if (fromUser) {
                // With fromUser set, the root view gets 10dp top and 96dp bottom padding on top of
                // the list padding.
                binding.root.setPadding(
                    binding.root.paddingLeft,
                    DensityUtils.dp(10),
                    binding.root.paddingRight,
                    DensityUtils.dp(96)
                )
            }
            // The current player is stopped before the first page is reloaded.
            setOnReload { currentVideoView()?.player?.stop();viewModel.load(true) }
            setOnLoadMore {
                viewModel.load(false)
            }
        }
    }

    /**
     * Set from the arguments in initView, where it picks the padding for the list and the root
     * view.
     */
    var fromUser: Boolean = false

    private fun removeItem(it: Int) {
        adapter.notifyItemDeleted(it)
        // Every row removal also posts true on FEED_DELETE.
        LiveEventBus.get<Boolean>("FEED_DELETE").post(true)
    }

    override fun onLoadRetry() {
        viewModel.load(true)
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): UserLifeBinding {
        return UserLifeBinding.inflate(inflater, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Only a player in STATE_READY is resumed, so an idle or ended player stays as it is.
        if (currentPlayer()?.playbackState == Player.STATE_READY) currentPlayer()?.play()
    }

    override fun onPause() {
        super.onPause()
        currentPlayer()?.pause()
        // Cancels the delayed autoplay from observeData, so no video starts while paused.
        binding.listLayout.listBinding.rvList.removeCallbacks(autoPlay)
    }

    override fun findVideoView(view: View): StyledPlayerView? {
        return view.findViewById(R.id.player_view)
    }

    /**
     * Walks the attached children in order and uses the first holder whose moment has a video
     * whose video area is fully visible. A row clipped by 40dp at the top gives rect.top 40, so it
     * is skipped and logged. Returning right after playVideo means at most one video starts per
     * call.
     */
    override fun playVisibleVideo(rv: RecyclerView, newState: Int) {
        try {
            repeat(rv.childCount) {
                val child = rv.getChildAt(it)!!
                if (child.tag is UserLifeAdapter.VH) {
                    val holder = (child.tag as UserLifeAdapter.VH)
                    Logger.debug("test", "mPosition_" + holder.bindingAdapterPosition)
                    val position = holder.bindingAdapterPosition
                    // A holder with no adapter position is skipped.
                    if (position != RecyclerView.NO_POSITION) {
                        // bindingAdapterPosition is used directly as an index into
                        // viewModel.moments().
                        val video = viewModel.moments()[position].video
                        if (video != null) {
                            val rect = Rect()
                            holder.binding.layoutVideo.root.getLocalVisibleRect(rect)
                            // only a fully visible 300dp video area starts playing
                            if (rect.top == 0 && rect.bottom == DensityUtils.dp(
                                    300
                                )
                            ) {
                                // a view that is already playing is left as it is
                                if (currentVideoView() != holder.binding.layoutVideo.playerView || (currentVideoView() == holder.binding.layoutVideo.playerView && (holder.binding.layoutVideo.playerView.player == null || !holder.binding.layoutVideo.playerView.player!!.isPlaying)) ) {
                                    playVideo(holder.binding.layoutVideo, video, newState)
                                    return
                                }
                            } else {
                                Logger.debug("test", rect.top.toString() + "_" + rect.bottom)
                            }
                        }
                    }
                }
            }
        } catch (e: Throwable) {
            // failures while picking a video are ignored
        }
    }
}
