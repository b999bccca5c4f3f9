/*
 * Shows one video full screen by reusing the image viewer popup: show() builds it with a single
 * VideoItem and a FeedImageLoader, then hosts it in a black PopupDialog. onCreate binds the layout
 * and registers loader callbacks that toggle the controller, swap the play/pause icon, show the
 * speed text and wire the play button. Starting playback goes through loadSource, which keeps at
 * most one load job alive. Dismissal and destruction reset the loader and cancel that job, and
 * pause/resume lifecycle events are forwarded to the loader.
 */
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
import com.lxj.xpopup.util.XPopupUtils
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
                setImageUrls(listOf(VideoItem(video, videoFirst)))
                isShowSaveButton(false)
                isShowIndicator(false)
                setXPopupImageLoader(FeedImageLoader(true))
                // Queued on the view's message queue, so srcView is applied after the apply block
                // finishes rather than inside it.
                post { updateSrcView(srcView) }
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

    override fun onCreate() {
        // Status bar icons are switched off the light-background style before super.onCreate, to
        // match the black background.
        XPopupUtils.context2Activity(this)?.let { activity ->
            ViewCompat.getWindowInsetsController(activity.window.decorView)?.isAppearanceLightStatusBars = false
        }
        super.onCreate()

        binding = VideoPopupBinding.bind(customView)?.apply {
            // Keep the content below the status bar
            root?.setPadding(0, DensityUtils.getStatusBarHeight(context) + DensityUtils.dp2px(10), 0, 0)
        }

        bgColor = Color.BLACK
        binding?.close?.setOnClickListener {
            dismiss()
        }

        (imageLoader as? FeedImageLoader)?.also { loader ->
            loader.setOnAfterLoadControl {
                // Each after-load callback flips the controller: if it is visible it becomes GONE,
                // otherwise VISIBLE.
                binding?.controller?.visibility = if (binding?.controller?.isVisible == true) View.GONE else View.VISIBLE
            }

            loader.setOnAfterPlayStateChangeControl { isPlaying ->
                if (isPlaying) {
                    binding?.play?.setImageResource(AppConfig.ButtonResIds.playingIcon)
                    // Every switch to playing reloads the source; loadSource cancels any earlier
                    // load first.
                    loader.getVideoSource()?.let { v -> loadSource(v) }
                } else {
                    binding?.play?.setImageResource(AppConfig.ButtonResIds.pausedIcon)
                }
            }

            loader.setOnAfterSpeedValueControl { speedValue ->
                binding?.speed?.text = speedValue
            }

            loader.setOnAfterPlayControl {
                if (imageLoader is FeedImageLoader) {
                    binding?.play?.setOnClickListener {
                        loader.togglePlayerState()
                    }
                    // Requires the loader to already hold a video source; a null here throws.
                    loadSource(loader.getVideoSource()!!)
                }
            }
        }
    }

    override fun beforeDismiss() {
        super.beforeDismiss()
        // Reset is queued on the view's message queue, so it runs after super.beforeDismiss()
        // returns.
        post {
            (imageLoader as FeedImageLoader).reset()
        }
    }

    /**
     * Unchecked cast: imageLoader must be a FeedImageLoader here, otherwise this throws.
     */
    override fun onDismiss() {
        super.onDismiss()
        (imageLoader as FeedImageLoader).reset()
        // The loader is reset before the pending load job is cancelled.
        loadJob?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // With binding null, the loader callbacks' binding?. calls do nothing after destroy.
        binding = null
        loadJob?.cancel()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        // runCatching absorbs the failed cast if the loader is not a FeedImageLoader, unlike the
        // unchecked cast in onDismiss.
        imageLoader?.let { loader ->
            runCatching {
                (loader as FeedImageLoader).pause()
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        imageLoader?.let { loader ->
            runCatching {
                (loader as FeedImageLoader).resume()
            }
        }
    }

    /**
     * Cancelling before launching keeps a single load running; the job also lives in
     * lifecycleScope, so it ends with that scope.
     */
    fun loadSource(source: VideoSource) {
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            source.loadVideoSource(this@VideoPopup)
        }
    }
}
