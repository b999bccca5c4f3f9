/*
 * Full-screen dialog that steps through a post's images in order. Each tap on the image shows the
 * next one with its "n/total" label, and a tap on the last one closes the dialog. A post with no
 * pictures shows its video cover as the only image.
 */
package com.gallarex.say.feed.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.LifeMoment

/**
 * 动态的看图: 全屏显示第 position 张图 (视频动态为封面) 与页码, 点击图片看下一张, 最后一张后关闭
 */
class FeedImagePopup(context: Context, private val moment: LifeMoment, private var position: Int) :
    Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen) {
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.FIT_CENTER }
    private val pager = TextView(context).apply { setTextColor(Color.WHITE) }
    /**
     * Uses each picture's full URL, falling back to smallPic when it is empty. With no pictures,
     * it uses the video cover; if that is null too, the list is empty.
     */
    private val urls = moment.pic.map { it.pic.ifEmpty { it.smallPic } }.ifEmpty { listOfNotNull(moment.videoFirst) }

    init {
        setContentView(FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(image, FrameLayout.LayoutParams(-1, -1))
            addView(pager, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        }, ViewGroup.LayoutParams(-1, -1))
        // With 3 urls, taps at index 0 and 1 advance, and a tap at index 2 dismisses.
        image.setOnClickListener { if (position + 1 < urls.size) show(position + 1) else dismiss() }
        // Draws the starting image during construction, before the dialog is shown.
        show(position)
    }

    private fun show(index: Int) {
        // Tracks the current index so the next tap can advance from it.
        position = index
        pager.text = "${index + 1}/${urls.size}"
        // An index outside urls passes null to loadImage.
        image.loadImage(urls.getOrNull(index))
    }

    fun setPopDeleteCallback(block: () -> Unit) = this
    fun setPopPermissionCallback(block: () -> Unit) = this
    /**
     * Wraps the block in a dismiss listener and returns the dialog for chaining. A later call
     * replaces the listener.
     */
    fun setOnDismissCallback(block: () -> Unit) = apply { setOnDismissListener { block() } }

    companion object {
        /**
         * Builds the dialog at the given index and shows it at once.
         */
        fun showFeedImagePopup(context: Context, moment: LifeMoment, view: ImageView, rv: RecyclerView?, position: Int) =
            FeedImagePopup(context, moment, position).apply { show() }
    }
}
