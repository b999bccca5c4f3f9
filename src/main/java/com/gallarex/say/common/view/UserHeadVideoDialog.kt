/*
 * Opens a black full-screen dialog that shows one banner image from a user's home page, with a
 * white title centred at the top. Tapping the image closes the dialog, and every dismissal is
 * reported through onDismiss. Only the item at position is shown; there is no paging through the
 * list.
 */
package com.gallarex.say.common.view

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.UserDetailBanner

/**
 * 全屏查看主页轮播的一项, 点击关闭
 */
object UserHeadVideoDialog {
    fun show(
        context: Context,
        list: List<UserDetailBanner>,
        sharedView: View?,
        position: Int,
        @StringRes title: Int,
        onDismiss: () -> Unit,
    ) {
        // The platform's full-screen black theme without a title bar, so the image fills the whole
        // screen.
        val dialog = Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.FIT_CENTER
            // getOrNull makes an out-of-range position pass null to loadImage instead of throwing.
            loadImage(list.getOrNull(position)?.image)
            setOnClickListener { dialog.dismiss() }
        }
        val label = TextView(context).apply {
            setTextColor(Color.WHITE)
            text = context.getString(title)
        }
        dialog.setContentView(FrameLayout(context).apply {
            setBackgroundColor(Color.BLACK)
            addView(image, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            // Added after the image, so the label is drawn on top of it at the top centre.
            addView(label, FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        })
        // Runs for any dismissal, including the back key, not only for taps on the image.
        dialog.setOnDismissListener { onDismiss() }
        dialog.show()
    }
}
