/*
 * Adapts a looping banner of user detail items and plays the on-screen item's background video
 * through one shared ExoPlayer, showing the item's cover image until the first frame renders.
 * Attaching a holder points the shared player view and cover at that holder and schedules playback
 * through playAt. As a lifecycle observer it pauses and resumes with its host. Hide, collapse and
 * scroll events stop playback, and later restart it, only while the first item is current.
 */
package com.gallarex.say.home.ui.detail

import app.pay.UserManager
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.VideoPlayerBinding as ItemDetailBannerBinding
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.UserDetailBanner
import com.gallarex.say.common.view.UserHeadVideoDialog
import com.youth.banner.adapter.BannerAdapter
import app.userlog.Logger
import playback.LoadControls
import audio.AudioRecorderHolder
import res.R

class DetailBanner(
    val context: Context,
    val list: List<UserDetailBanner>,
) :
    BannerAdapter<UserDetailBanner, DetailBanner.BannerViewHolder>(list), DefaultLifecycleObserver {

    var player: ExoPlayer? = null
    private var playerView: StyledPlayerView? = null
    private var coverImage: ImageView? = null
    private var wasPlayingBeforePause = false
    var pausedByScroll = false
    /**
     * Index of the item last attached or passed to playAt. The scroll and resume helpers act only
     * when it is 0.
     */
    private var currentPosition = 0
    // 最近一次 playAt 排队的开始播放
    private var pendingStart: Runnable? = null


    override fun onBindView(holder: BannerViewHolder, data: UserDetailBanner?, position: Int, size: Int) {
        holder.binding.ivVideoFirst.scaleType = ImageView.ScaleType.CENTER_CROP
        holder.binding.ivVideoFirst.loadImage(data?.image)
        holder.binding.ivControl.isVisible = false
        // Tapping an item pauses the inline video and opens the full-screen dialog from this
        // item's image. The callback handed to the dialog restarts playback if the first item is
        // current.
        holder.binding.root.setOnClickListener {
            if(player !=null){
                player?.pause()
            }
            val sharedView = holder.binding.ivVideoFirst
            UserHeadVideoDialog.show(context, list, sharedView, position, R.string.detail_banner_video,{
                playIfFirstItem()
            })
        }
    }

    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
        val binding = ItemDetailBannerBinding.inflate(LayoutInflater.from(context), parent, false)
        return BannerViewHolder(binding)
    }

    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        val realPosition = getRealPosition(holder.bindingAdapterPosition)
            Logger.log("test", realPosition.toString())
            // Cancels the start queued on the previous player view before that view is replaced,
            // because removeCallbacks only finds runnables posted to that same view.
            playerView?.removeCallbacks(pendingStart)
            val data = mDatas[realPosition]
            // Items without a background video keep the previous view and cover, yet still become
            // the current position.
            data?.bgVideo?.let {
                playerView = holder.binding.playerView
                coverImage = holder.binding.ivVideoFirst
                playAt(realPosition, true)
            }
            currentPosition = realPosition
    }

    fun playIfFirstItem() {
        if (currentPosition == 0) {
            playAt(0)
        }
    }
    // 还原视频
    fun resumePendingPlayback() {
        if(currentPosition == 0){       // 当前是第一张才开始
            if (pausedByScroll) {
                playAt(0)
                pausedByScroll = false
            }
        }
    }

    fun pauseForScroll() {
        // Uses stop rather than pause, so resuming goes back through playAt, which prepares the
        // media again.
        if (currentPosition == 0 && player?.isPlaying == true) {
            pausedByScroll = true
            stopPlayer()
        }
    }

    fun playAt(position: Int, delayed: Boolean = false) {
        // Cancelling and stopping first means that when several calls arrive within the delay,
        // only the last one starts playback. With delayed true the start waits 500 ms; otherwise
        // it is posted with no delay. If playerView is null nothing is posted, but currentPosition
        // still changes.
        playerView?.removeCallbacks(pendingStart)
        stopPlayer()
        playerView?.postDelayed(Runnable {
            val videoUrl = mDatas[position].bgVideo ?: return@Runnable
            initPlayer()
            val mediaItem: MediaItem = MediaItem.fromUri(videoUrl)
            player?.setMediaItem(mediaItem)
            Logger.log("test", "准备播放$videoUrl")
            playerView?.player = player
            playerView?.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            // Muted users get volume 0. Otherwise, recorder playback that is running is paused
            // below.
            player?.volume = if (UserManager.current().isMuted) 0f else 1f
            player?.prepare()
            player?.play()
            Logger.log("test", "开始播放$videoUrl")

            if (AudioRecorderHolder.current().isPlaying && !UserManager.current().isMuted) {
                AudioRecorderHolder.current().pause()
            }
        }.also { pendingStart = it }, if (delayed) 500L else 0L)
        currentPosition = position
    }

    fun stopPlayer() {
        player?.stop()
    }

    fun initPlayer() {
        // Builds the player once; later calls reuse it.
        if (player != null) return

        player = ExoPlayer.Builder(context)
            .setLoadControl(LoadControls.defaultLoadControl())
            .build()

        // Passing false keeps ExoPlayer from handling audio focus itself. REPEAT_MODE_ALL loops
        // the video.
        player?.setAudioAttributes(AudioAttributes.DEFAULT, false)
        player?.repeatMode = Player.REPEAT_MODE_ALL

        player?.addListener(object : Player.Listener {
            override fun onRenderedFirstFrame() {
                coverImage?.isVisible = false
            }

            // The cover is shown whenever playback stops or pauses, and it is hidden again only on
            // the next rendered frame.
            override fun onIsPlayingChanged(isPlaying: Boolean) {
                if (isPlaying) {
                    playerView?.isVisible = true
                    wasPlayingBeforePause = false
                } else {
                    coverImage?.isVisible = true
                    playerView?.isVisible = false
                }
            }
        })
    }

    override fun onDestroy(owner: LifecycleOwner) {
        playerView?.removeCallbacks(pendingStart)
        player?.release()
        released = true
    }

    override fun onPause(owner: LifecycleOwner) {
        // Records whether the video was playing, so onResume only restarts playback that the
        // host's pause interrupted.
        if (player?.isPlaying == true) {
            wasPlayingBeforePause = true
            player?.pause()
        } else {
            wasPlayingBeforePause = false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        if (wasPlayingBeforePause) {
            player?.volume = if (UserManager.current().isMuted) 0f else 1f
            player?.play()
        }
    }

    // 主页滚动、弹窗与语音播放时的暂停与恢复
    private var released = false

    /**
     * These aliases route host events to the scroll pause and resume rules above, which act only
     * on the first item.
     */
    fun onHidden() = pauseForScroll()

    fun onCollapsed() = pauseForScroll()

    fun onShown() = resumePendingPlayback()

    fun onExpanded() = resumePendingPlayback()

    fun pause() {
        player?.pause()
    }

    fun pauseVideo() = pause()

    fun resume() = playIfFirstItem()

    fun resumeVideo() = resume()

    fun isHidden() = pausedByScroll

    fun isReleased() = released

    fun selectPage(position: Int, delayed: Boolean) = playAt(position, delayed)

    class BannerViewHolder(
        val binding: ItemDetailBannerBinding,
    ) : RecyclerView.ViewHolder(binding.root)
}
