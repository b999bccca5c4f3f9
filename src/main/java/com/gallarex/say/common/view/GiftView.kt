/*
 * Shows gift animations in two ways on one overlay: level 0 and 1 gifts each get a fresh one-shot
 * SVGAImageView stacked in layoutAB, while level 2 gifts play one at a time on the shared
 * svgaViewS and wait in pendingGifts while another plays. handleGift routes by level, and both
 * paths decode an SVGA and end in playVideo. The playing flag and the child count of layoutAB
 * together decide visibility, so hideIfEmpty hides the view only when neither path has anything on
 * screen. flyToGiftBox is a separate icon animation that signals the gift box over LiveEventBus
 * when it lands.
 */
package com.gallarex.say.common.view

import android.animation.Animator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import app.overlay.SvgaLoader
import app.ui.binding2.GiftViewBinding
import app.ui.text.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import res.R
import java.net.URL

class GiftView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs) {

    var binding: GiftViewBinding
    private var svgaParser: SVGAParser = SVGAParser.shareParser()
    /**
     * True from the moment a level 2 load starts until svgaViewS finishes or the load fails; while
     * it is true, enqueueOrPlay only queues.
     */
    private var playing = false
    /**
     * Waiting level 2 URLs; entries are inserted at index 0 and also taken from index 0, so the
     * most recently queued gift plays next.
     */
    private var pendingGifts = mutableListOf<String>()
    /**
     * Main-thread handler for the 100 ms delays; every callback posted on it is dropped in
     * onDetachedFromWindow.
     */
    private val handler = Handler(Looper.getMainLooper())


    init {
        binding = GiftViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.svgaViewS.setCallback(object : PlaybackListener() {
            override fun onFinished() {
                playing = false
              // The 100 ms pause before the next queued gift or the hide check leaves a short gap
              // between consecutive level 2 animations.
              handler.postDelayed({
                  if (pendingGifts.isNotEmpty()) {
                      enqueueOrPlay(pendingGifts.removeAt(0))
                  } else {
                      hideIfEmpty()
                  }
              },100)

            }
        })
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes pending delayed overlay starts and queue drains so none of them run after the
        // view has left the window.
        handler.removeCallbacksAndMessages(null)
    }

    private fun hideIfEmpty() {
        // Both checks are needed because overlay gifts live as children of layoutAB and the level
        // 2 gift does not, so either check alone could hide a running animation.
        if (binding.layoutAB.childCount == 0 && !playing) {
           visibility = View.GONE
        }
    }

    /**
     * 播放礼物
     * @param url
     */
    fun playGift(url: String) {
        // Kept as a lambda so the same work can run at once or after the delay below.
        val task = {
            visibility = View.VISIBLE
            val svgaView = SVGAImageView(context).apply {
                loops = 1
                fillMode = SVGAImageView.FillMode.Clear
                // Each overlay view plays once, clears its last frame and removes itself from its
                // parent when done, which is what lets layoutAB empty out again.
                clearsAfterDetached = true
                callback = object : SVGACallback {
                    override fun onFinished() {
                        (parent as? ViewGroup)?.removeView(this@apply)
                        if (binding.layoutAB.childCount == 0) {
                            hideIfEmpty()
                        }
                    }

                    override fun onRepeat() {
                    }

                    override fun onPause() {
                    }

                    override fun onStep(frame: Int, percentage: Double) {
                    }

                }
            }

            binding.layoutAB.addView(
                svgaView,
                LayoutParams(
                    LayoutParams.MATCH_PARENT,
                    LayoutParams.MATCH_PARENT,
                )
            )

            if (url.isNotBlank()) {
                // A string that is not a valid URL makes this constructor throw, after the view
                // has already been added to layoutAB.
                val svgaUrl = URL(url)
                svgaParser.decodeFromURL(svgaUrl, object : SVGAParser.ParseCompletion {
                    override fun onComplete(videoItem: SVGAVideoEntity) {
                        playVideo(svgaView, videoItem)
                    }

                    override fun onError() {
                        // On decode failure the empty view is taken out again so the hide check
                        // can succeed.
                        binding.layoutAB.removeView(svgaView)
                        hideIfEmpty()
                    }

                })


            }

        }

        // With no overlay on screen the gift starts immediately; otherwise it starts 100 ms later
        // and stacks on top of those still playing, since the delay does not wait for them to
        // finish.
        if (binding.layoutAB.childCount == 0) {
            task()
        } else {
            handler.postDelayed({
                task()
            }, 100)
        }
    }

    private fun playVideo(svgaView: SVGAImageView, videoItem: SVGAVideoEntity) {
        // Playback is skipped when the view has no lifecycle owner in its tree or that owner is
        // already destroyed.
        val owner = this.findViewTreeLifecycleOwner() ?: return
        if (owner.lifecycle.currentState == Lifecycle.State.DESTROYED) return
        val drawable = SVGADrawable(videoItem)
        svgaView.setImageDrawable(drawable)
        svgaView.startAnimation()
    }


    /**
     * 动画飞向礼物盒子
     * @param url
     */
    fun flyToGiftBox(url: String) {
        val imageView = ImageView(context)
        imageView.setImageResource(R.drawable.ic_gift_fly)
        binding.layoutFly.addView(
            imageView,
            FrameLayout.LayoutParams(
                DensityUtils.dp(60), DensityUtils.dp(60)
            ).apply {
                gravity = Gravity.CENTER_HORIZONTAL
            }
        )
        // The icon starts at the top centre of layoutFly and moves right by half the screen width
        // minus 46 dp and down by 370 dp over 500 ms; on a 1080 px wide screen, for example,
        // translationX is 540 px minus dp(46).
        imageView.animate()
            .translationX((DensityUtils.screenWidth(context) / 2).toFloat() - DensityUtils.dp(46))
            .translationY(DensityUtils.dp(370).toFloat())
            .setDuration(500)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {
                }

                override fun onAnimationEnd(animation: Animator?) {
                    // 动画结束后清理资源
                    binding.layoutFly.removeView(imageView)
                    // Removes the icon, then broadcasts true on the "gift_box" channel for any
                    // observer of that key.
                    LiveEventBus.get<Boolean>("gift_box").post(true)
                }

                override fun onAnimationCancel(animation: Animator?) {
                }

                override fun onAnimationRepeat(animation: Animator?) {
                }

            })
            .start()
    }


    fun handleGift(url: String?, level: Int?) {
        // Null or blank URLs are ignored; levels 0 and 1 go to the stacked overlay, level 2 goes
        // to the single-slot queue, and any other level, null included, is dropped.
        if (url.isNullOrBlank()) return

        when (level) {
            0, 1 -> playGift(url)
            2 -> {
                enqueueOrPlay(url)
            }

            else -> {}
        }
    }

    private fun enqueueOrPlay(url: String) {
        // While a level 2 gift plays, new ones wait; the svgaViewS callback (or a failed load)
        // drains the queue.
        if (playing) {
            pendingGifts.add(0, url)

        } else {
            visibility = View.VISIBLE
            // Set before the async load, so a second level 2 gift arriving while this one is still
            // decoding gets queued rather than started.
            playing = true
            SvgaLoader.load(svgaParser, url, object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    playVideo(binding.svgaViewS, videoItem)
                }

                override fun onError() {
                    // A failed load frees the slot and moves straight on to the next waiting gift,
                    // without the 100 ms pause used after a finished one.
                    playing = false
                    if (pendingGifts.isNotEmpty()) enqueueOrPlay(pendingGifts.removeAt(0)) else hideIfEmpty()
                }

            })

        }
    }

    /**
     * Supplies empty onRepeat, onPause and onStep so a subclass only has to implement onFinished.
     */
    abstract class PlaybackListener : SVGACallback {
        override fun onRepeat() {

        }

        override fun onPause() {

        }

        override fun onStep(frame: Int, percentage: Double) {
        }

    }
}
