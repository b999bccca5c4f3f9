/*
 * FeedVideoPlayer keeps a single looping ExoPlayer and hands it to whichever row's player view is
 * playing. attach wires a RecyclerView so that scroll idling calls back to the owner, and a
 * detached playing row stops playback. BaseFeedActivity creates the player lazily, forwards its
 * open hooks to it, and releases it in onDestroy. The expected order is bindVideoScroll first,
 * then startVideo from playVisibleVideo.
 */
package com.gallarex.say.feed

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.gallarex.say.common.base.BaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import databinding.VideoItemBinding

/**
 * 动态页面共用的视频播放: 一个循环播放的播放器, 播放到哪个行的播放控件上; 行滑出列表时停止
 */
class FeedVideoPlayer(private val context: Context) {
    /**
     * Built on the first play and reused for later items. release sets it back to null.
     */
    private var player: ExoPlayer? = null
    /**
     * The row view that currently holds the player, or null when nothing is attached.
     */
    var playingView: StyledPlayerView? = null
        private set

    /** 列表停止滚动时回调 onIdle; 正在播放的行离开列表时停止 */
    fun attach(rv: RecyclerView, findView: (View) -> StyledPlayerView?, onIdle: (Int) -> Unit) {
        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The argument is always SCROLL_STATE_IDLE, not a row index.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) onIdle(newState)
            }
        })
        rv.addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
            override fun onChildViewAttachedToWindow(view: View) {}

            override fun onChildViewDetachedFromWindow(view: View) {
                // Compares the detached row's player view with the playing one, so scrolling other
                // rows away leaves playback alone.
                if (findView(view) == playingView) stop()
            }
        })
    }

    fun play(layout: VideoItemBinding, video: String) {
        // Detaching the previous view first ensures the one player is never shown in two rows.
        stop()
        val p = player ?: ExoPlayer.Builder(context).build().also {
            // Loops the current item for as long as it plays.
            it.repeatMode = Player.REPEAT_MODE_ONE
            player = it
        }
        // A path starting with "/" gets the host from SettingsHelper.getHost() in front, after any
        // trailing slashes are trimmed. "host/" plus "/v.mp4" gives "host/v.mp4". Any other string
        // is used unchanged.
        val url = if (video.startsWith("/")) app.buildinfo.SettingsHelper.getHost().trimEnd('/') + video else video
        p.setMediaItem(MediaItem.fromUri(url))
        p.prepare()
        p.play()
        layout.playerView.player = p
        // Hides the row's cover image so the player view shows through.
        layout.ivVideoFirst.visibility = View.GONE
        playingView = layout.playerView
    }

    fun stop() {
        // Stops but keeps the player so play can reuse it. Only release frees it.
        player?.stop()
        playingView?.player = null
        playingView = null
    }

    /** 3: 已暂停的播放 */
    fun playState() = if (playingView != null && player?.isPlaying == false) 3 else 0
    fun resume() = player?.play()
    fun pause() = player?.pause()

    /**
     * Stops and detaches before freeing. A later play builds a new player.
     */
    fun release() {
        stop()
        player?.release()
        player = null
    }
}

/** 动态页面 (详情): 视频自动播放的钩子 */
abstract class BaseFeedActivity<VB : ViewBinding> : BaseActivity<VB>() {
    /**
     * Created on first use with this activity as context. NONE means it must only be touched from
     * the main thread.
     */
    private val player by lazy(LazyThreadSafetyMode.NONE) { FeedVideoPlayer(this) }

    open fun playVisibleVideo(recyclerView: RecyclerView, index: Int) {}
    open fun findPlayerView(view: View): StyledPlayerView? = null

    /**
     * The value given to playVisibleVideo as index is the idle scroll state, not a row position.
     */
    fun bindVideoScroll(rv: RecyclerView) = player.attach(rv, ::findPlayerView) { playVisibleVideo(rv, it) }
    fun playingView() = player.playingView
    /**
     * index is not passed on to the player.
     */
    fun startVideo(layout: VideoItemBinding, video: String, index: Int) = player.play(layout, video)
    fun videoPlayer() = player

    /**
     * Releases the player before the base class tears down.
     */
    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}
