/*
 * Base fragment for post lists with autoplay. It owns one lazy FeedVideoPlayer. attachAutoPlay
 * reports scroll idling to playVisibleVideo and stops a playing row once it detaches, and
 * subclasses start playback through playVideo. The player is released with the fragment's view.
 */
package com.gallarex.say.feed.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.feed.FeedVideoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import databinding.VideoItemBinding

/**
 * 动态列表 Fragment: 列表停止滚动时由 playVisibleVideo 选择完全可见的视频播放, 播放中的行滑出时停止
 */
abstract class BaseFeedListFragment<VB : ViewBinding> : BaseFragment<VB>() {
    /**
     * requireContext means the first access must happen while the fragment is attached.
     */
    private val player by lazy(LazyThreadSafetyMode.NONE) { FeedVideoPlayer(requireContext()) }

    /** 首次加载与重新加载 */
    open fun onLoadRetry() {}

    /**
     * Initial loading goes through the same hook as retries.
     */
    override fun loadData() = onLoadRetry()
    open fun findVideoView(view: View): StyledPlayerView? = null
    open fun playVisibleVideo(rv: RecyclerView, newState: Int) {}

    fun attachAutoPlay(rv: RecyclerView) = player.attach(rv, ::findVideoView) { playVisibleVideo(rv, it) }

    fun currentVideoView(): StyledPlayerView? = player.playingView
    /**
     * The player attached to the playing row, or null when nothing plays.
     */
    fun currentPlayer(): Player? = player.playingView?.player

    fun playVideo(layout: VideoItemBinding, video: String, newState: Int) = player.play(layout, video)

    /**
     * Releasing sets the inner player to null, so a recreated view builds a new one on its next
     * play.
     */
    override fun onDestroyView() {
        player.release()
        super.onDestroyView()
    }
}
