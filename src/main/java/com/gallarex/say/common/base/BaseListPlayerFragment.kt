/*
 * A list fragment base that shares one muted, looping ExoPlayer across cards. setupAutoPlay hooks
 * the RecyclerView so that autoPlayCenter is asked to pick a card each time scrolling stops. When
 * the card holding currentPlayerView detaches, the player pauses and the cover shows again.
 * autoPlayCenter is empty here, so subclasses make the choice.
 */
package com.gallarex.say.common.base

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import kotlinx.coroutines.Job

/**
 * 列表里自动播放视频的 Fragment: 共用一个静音循环的播放器, 列表停止滚动后由 autoPlayCenter 选择卡片播放,
 * 正在播放的卡片滑出列表时暂停.
 */
abstract class BaseListPlayerFragment<VB : ViewBinding> : BaseFragment<VB>() {
    var playerOf: ExoPlayer? = null
    var job: Job? = null
    var currentPlayerView: StyledPlayerView? = null
    var coverView: View? = null
    var placeholderView: View? = null

    /** 列表项 view 中的播放控件 */
    abstract fun findPlayerView(view: View): StyledPlayerView?

    open fun initViews() {}
    open fun setupObservers() {}
    open fun refreshData() {}
    open fun autoPlayCenter(recyclerView: RecyclerView, delay: Int) {}

    /**
     * Maps the base hooks onto this class's own names: initViews, setupObservers and refreshData.
     */
    override fun initView() = initViews()
    override fun initObserver() = setupObservers()
    override fun initData() = refreshData()

    fun preparePlayer() {
        // Builds the player only once and reuses it after that. It needs an attached context,
        // because requireContext throws otherwise.
        if (playerOf == null) {
            playerOf = ExoPlayer.Builder(requireContext()).build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
                volume = 0f
            }
        }
    }

    fun setupAutoPlay(recyclerView: RecyclerView) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) autoPlayCenter(recyclerView, 500)
            }
        })
        recyclerView.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                val playerView = findPlayerView(view)
                // Compares by reference with the view that is currently playing, so detaching any
                // other card leaves playback alone.
                if (playerView != null && playerView == currentPlayerView) {
                    playerOf?.pause()
                    coverView?.visibility = View.VISIBLE
                }
            }
        })
    }
}
