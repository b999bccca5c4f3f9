/*
 * Shows users from EntertainmentViewModel in a two-column grid and plays a background video in one
 * visible cell, using a single shared player. After each data update, setupObservers refreshes the
 * grid and posts autoPlay one second later. autoPlay calls autoPlayCenter, which finds the fully
 * visible children and picks the visible user with a non-empty bgVideo and the highest faceScore.
 * play() then moves the shared player onto that cell's view. onPause pauses playback and drops a
 * pending autoPlay, and onResume either resumes a ready player or loads the first page when there
 * is no data.
 */
package com.gallarex.say.home.ui.home.view

import adapter.EntertainmentAdapter
import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.get
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenResumed
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.gallarex.say.common.base.BaseListPlayerFragment
import com.gallarex.say.common.net.entity.SocketDataBean
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.FragmentEntertainmentListBinding
import databinding.ItemEntertainmentBinding
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.userlog.Logger
import res.R
import app.ui.text.DensityUtils
import viewmodel.EntertainmentViewModel

class EntertainmentListFragment :
    BaseListPlayerFragment<FragmentEntertainmentListBinding>() {
    private val viewModel: EntertainmentViewModel by viewModels()

    private val adapter: EntertainmentAdapter by lazy(LazyThreadSafetyMode.NONE) {
        // The adapter is built on viewModel.users, and its callback pauses the shared player.
        EntertainmentAdapter(viewModel.users) { playerOf?.pause() }
    }

    /** The delayed auto-play that setupObservers posts and onPause removes. */
    private val autoPlay = Runnable { autoPlayCenter(binding.pageLayout.content.recyclerView, 0) }

    /**
     * If arguments are missing or have no "type" key, the value is 0. Only type 1 reacts to the
     * free-trial event below.
     */
    private val fragmentType by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getInt("type") ?: 0
    }

    companion object {
        @JvmStatic
        fun newInstance(type: Int) =
            EntertainmentListFragment().apply {
                arguments =
                    bundleOf(
                        "type" to type
                    )
            }
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentEntertainmentListBinding {
        return FragmentEntertainmentListBinding.inflate(inflater, container, false)
    }

    override fun findPlayerView(view: View): StyledPlayerView? {
        val playerView: StyledPlayerView? = view.findViewById(R.id.player_view)
        return playerView
    }

    override fun refreshData() {
        requestData(true)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun setupObservers() {
        // With hasVideoCard set, only the user matching targetUserId loses videoCardDesc;
        // otherwise every user's videoCardDesc is cleared. A full refresh follows because several
        // rows may change.
        LiveEventBus.get<SocketDataBean>("VIDEO_FREE_TRIAL_USED").observe(this@EntertainmentListFragment) { bean ->
            if (fragmentType == 1) {
                viewModel.users.forEach {
                    if (bean.hasVideoCard) {
                        if (it.userId == bean.targetUserId) {
                            it.videoCardDesc = ""
                        }
                    } else {
                        it.videoCardDesc = ""
                    }
                }
                adapter.notifyDataSetChanged()
            }
        }
        binding.pageLayout.bindData(
            this,
            viewModel.pageState,
            viewModel.users
        ) {
            // autoPlay inspects the laid-out child views, so it is posted with a 1000 ms delay
            // instead of running right after the notify.
            adapter.notifyDataSetChanged()
            val recycleView = binding.pageLayout.content.recyclerView
            recycleView.postDelayed(autoPlay, 1000)

        }
    }

    private fun requestData(isFirst: Boolean) {
        if (isFirst) {
            // A first-page load stops the current video, so it does not keep playing over a list
            // that is being replaced.
            playerOf?.stop()
        }
        viewModel.loadData(isFirst)
    }

    // Returns the first fully visible child index and the distance to the last fully visible one
    private fun findFullyVisibleRange(recyclerView: RecyclerView): Pair<Int, Int> {
        val rect = Rect()
        val childCount = recyclerView.childCount
        var first = -1
        for (i in 0 until childCount) {
            val view = recyclerView[i]
            view.getLocalVisibleRect(rect)
            // A child counts as fully visible only when its visible rect runs from its top edge to
            // its full height; horizontal clipping is not checked.
            if (rect.top == 0 && rect.bottom == view.height) {
                first = i
                break
            }
        }
        var last = childCount
        for (i in childCount - 1 downTo 0) {
            val view = recyclerView[i]
            view.getLocalVisibleRect(rect)
            if (rect.top == 0 && rect.bottom == view.height) {
                last = i
                break
            }
        }
        // Example: with six children where children 1 through 4 are fully visible, the result is
        // (1, 3). If no child is fully visible, first stays -1, and the later lookup at that index
        // throws, which autoPlayCenter's runCatching absorbs.
        return Pair(first, last - first)
    }

    // Offset from the first visible item to the visible user with a video and the highest face score
    private fun findBestVideoOffset(recyclerView: RecyclerView, range: Pair<Int, Int>): Int {
        val childCount = recyclerView.childCount
        var index = -1
        if (childCount > 0) {
            val view = recyclerView[range.first]
            if (view.tag is EntertainmentAdapter.VH) {
                val position = (view.tag as EntertainmentAdapter.VH).bindingAdapterPosition
                Logger.d("test", "屏幕可见" + position + " " + (range.second + position))
                // The sublist spans adapter positions position through position + range.second,
                // inclusive. For example, position 10 with second 3 covers users 10 to 13. On
                // equal faceScore, maxByOrNull keeps the earliest user.
                val best = viewModel.users
                    .subList(position, range.second + position + 1)
                    .filter { !it.bgVideo.isNullOrEmpty() }
                    .maxByOrNull { it.faceScore }
                index = viewModel.users.indexOfFirst { it.userId == best?.userId }
                // The result is relative to the first fully visible child, so autoPlayCenter adds
                // range.first to reach the child view. For example, if the best user is at 12 and
                // position is 10, the offset is 2.
                return index - position
            }
        }
        return index
    }

    private fun play(itemBinding: ItemEntertainmentBinding, url: String, delayMillis: Int = 500) {
        // Cancelling the previous job stops a pending play for another cell from starting after
        // this one.
        job?.cancel()
        preparePlayer()
        job = lifecycleScope.launch {
            currentPlayerView?.player?.stop()
            currentPlayerView?.player = null
            // coverView still refers to the previous cell here, so that cell shows its cover again
            // before the player is moved away.
            coverView?.visibility = View.VISIBLE
            placeholderView?.visibility = View.VISIBLE
            val mediaItem = MediaItem.fromUri(url)
            playerOf?.setMediaItem(mediaItem)
            // Holds playback until both the prepare and the delay below have finished and the
            // fragment is resumed. The video then starts no sooner than delayMillis after this launch.
            playerOf?.playWhenReady = false
            // prepare and the delay run side by side, so the wait is roughly the longer of the two
            // rather than their sum.
            val prepareJob = async { playerOf?.prepare() }
            val delayJob = async { delay(delayMillis.toLong()) }
            currentPlayerView = itemBinding.playerView
            coverView = itemBinding.cover
            currentPlayerView?.player = playerOf
            Logger.d("test", "准备播放$url")
            prepareJob.await()
            delayJob.await()
            // whenResumed suspends while the fragment is paused, so a play that was queued before
            // onPause starts only after the user returns.
            whenResumed { playerOf?.play() }
            Logger.d("test", "开始播放$url")
        }
    }

    override fun initViews() {
        viewModel.setType(fragmentType)
        val mRecyclerView = binding.pageLayout.content.recyclerView
        with(mRecyclerView) {
            // With clipToPadding off and 12 dp of top and bottom padding, items can scroll through
            // the padded area.
            clipToPadding = false
            val top = DensityUtils.dpToPx(12)
            val bottom = DensityUtils.dpToPx(12)
            setPadding(paddingLeft, top, paddingRight, bottom)
            adapter = this@EntertainmentListFragment.adapter
            layoutManager = GridLayoutManager(context, 2)
            setupAutoPlay(this)
        }

        binding.pageLayout.content.emptyText.text = "什么都没有哦~"
        binding.pageLayout.setOnReload {
            requestData(true)
        }
        binding.pageLayout.setOnLoadMore {
            requestData(false)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is released before the job is cancelled. The job only touches the player
        // through nullable calls.
        playerOf?.release()
        job?.cancel()
    }

    override fun onPause() {
        super.onPause()
        playerOf?.pause()
        // Removing the pending autoPlay keeps a video from being chosen and started while the
        // fragment is not visible.
        binding.pageLayout.content.recyclerView.removeCallbacks(autoPlay)
        viewModel.onPaused()
    }

    override fun onResume() {
        super.onResume()
        // 用户返回时恢复自动播放
        if (viewModel.hasData()) {
            // Playback resumes only when the player is READY; in any other state nothing plays
            // until the next autoPlay.
            if (playerOf?.playbackState == Player.STATE_READY) {
                playerOf?.play()
            }
        } else {
            requestData(true)
        }
    }

    /**
     * The delay parameter becomes play's delayMillis. autoPlay passes 0, so the only wait is the
     * preparation.
     */
    override fun autoPlayCenter(recyclerView: RecyclerView, delay: Int) {
        // runCatching swallows failures such as out-of-range child indexes, so a bad layout state
        // just skips auto-play.
        runCatching {
            val range = findFullyVisibleRange(recyclerView)
            val offset = findBestVideoOffset(recyclerView, range)
            if (offset > -1) {
                val view = recyclerView[offset + range.first]
                if (view.tag is EntertainmentAdapter.VH) {
                    val holder = view.tag as EntertainmentAdapter.VH
                    val position = holder.bindingAdapterPosition
                    if (position != -1) {
                        val bgVideo = viewModel.users[position].bgVideo
                        if (bgVideo != null) {
                            // A different cell starts playing there. For the same cell, play
                            // restarts only if it is not already playing, so an active video is
                            // left alone.
                            if (currentPlayerView != holder.binding.playerView) {
                                play(holder.binding, bgVideo, delay)
                                return
                            }
                            if (holder.binding.playerView.player?.isPlaying != true) {
                                play(holder.binding, bgVideo, delay)
                                return
                            }
                        }
                    }
                }
            }
        }
    }

}
