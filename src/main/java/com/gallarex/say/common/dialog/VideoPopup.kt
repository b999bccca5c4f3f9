package com.gallarex.say.common.dialog

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import app.buildinfo.AppConfig
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.util.h_2
import app.ui.binding2.VideoPopupBinding
import app.ui.text.DensityUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.core.view.ViewCompat
import player.VideoSource
import popup.PopupDialog
import util.FeedImageLoader
import app.overlay.VideoItem

class VideoPopup(context: Context) : ImageViewerPopupView(context) {
    private var binding: VideoPopupBinding? = null
    private var loadJob: Job? = null

    companion object {
        fun show(context: Context, video: String, videoFirst: String, srcView: ImageView): VideoPopup {
            val popup = VideoPopup(context).apply {
                // The viewer is given exactly one item, built from the video and its first-frame
                // value.
                Y(listOf(VideoItem(video, videoFirst)))
                T(false)
                V(false)
                g0(FeedImageLoader(true))
                post { j0(srcView) }
            }

            PopupDialog.DialogBuilder(context)
                .setBgColor(Color.BLACK)
                .setCancelOutside(true)
                .setCanceledOnTouchOutside(true)
                .setCanceledOnBackPressed(false)
                .setPopup(popup)
                .show()

            return popup
        }
    }

    override fun getImplLayoutId(): Int = AppConfig.LayoutIds.videoPopup

    override fun D() {
        h_2.j(this)?.let { activity ->
            ViewCompat.getWindowInsetsController(activity.window.decorView)?.isAppearanceLightStatusBars = false
        }
        super.D()

        binding = VideoPopupBinding.bind(Q)?.apply {
            // Keep the content below the status bar
            root?.setPadding(0, DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(10), 0, 0)
        }

        R = Color.BLACK
        binding?.close?.setOnClickListener {
            o()
        }

        (D as? FeedImageLoader)?.also { loader ->
            loader.setOnAfterLoadControl {
                // Flips the controller on every callback, so each load alternates between showing
                // and hiding it.
                binding?.controller?.visibility = if (binding?.controller?.isVisible == true) View.GONE else View.VISIBLE
            }

            loader.setOnAfterPlayStateChangeControl { isPlaying ->
                if (isPlaying) {
                    binding?.play?.setImageResource(AppConfig.ButtonResIds.playingIcon)
                    loader.getVideoSource()?.let { v -> loadSource(v) }
                } else {
                    binding?.play?.setImageResource(AppConfig.ButtonResIds.pausedIcon)
                }
            }

            loader.setOnAfterSpeedValueControl { speedValue ->
                binding?.speed?.text = speedValue
            }

            loader.setOnAfterPlayControl {
                if (D is FeedImageLoader) {
                    binding?.play?.setOnClickListener {
                        loader.togglePlayerState()
                    }
                    // Non-null assertion: throws if the loader has no video source at this point.
                    loadSource(loader.getVideoSource()!!)
                }
            }
        }
    }

    override fun t() {
        super.t()
        // Reset is queued on the view's message queue, so it runs after super.t() returns.
        post {
            (D as FeedImageLoader).reset()
        }
    }

    /**
     * Unchecked cast: D must be a FeedImageLoader here, otherwise this throws.
     */
    override fun E() {
        super.E()
        (D as FeedImageLoader).reset()
        loadJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Nulled so listener callbacks arriving after destroy do nothing through the safe calls.
        binding = null
        loadJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // runCatching swallows both a failed cast and any error from pause().
        D?.let { loader ->
            runCatching {
                (loader as FeedImageLoader).pause()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        D?.let { loader ->
            runCatching {
                (loader as FeedImageLoader).resume()
            }
        }
    }

    fun loadSource(source: VideoSource) {
        // Cancel any earlier load first so only one load job runs at a time; this is called again
        // each time playback starts.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            source.loadVideoSource(this@VideoPopup)
        }
    }
}
