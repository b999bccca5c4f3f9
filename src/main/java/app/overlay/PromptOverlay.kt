/*
 * Shows a temporary layer at the top center of a parent: a row of images loaded from URLs, and a
 * text with the remaining count. The layer is removed after 3000 ms.
 */
package app.overlay

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.R
import app.ui.text.DensityUtils
import com.gallarex.say.common.extension.loadImage

/**
 * 页面上方的提示层: 一排图片 (送出的礼物) 与剩余次数, 3 秒后移除
 */
object PromptOverlay {
    fun showImages(parent: ViewGroup, images: MutableList<String>, left: Int) {
        val layer = LinearLayout(parent.context).apply {
            id = R.id.prompt_overlay
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            val row = LinearLayout(context)
            images.forEach { url ->
                row.addView(ImageView(context).apply { loadImage(url) }, DensityUtils.dp(48), DensityUtils.dp(48))
            }
            addView(row)
            addView(TextView(context).apply { text = context.getString(R.string.fast_heart_left, left) })
        }
        // -2 is WRAP_CONTENT for both width and height, so the layer sizes to its images and text.
        parent.addView(layer, FrameLayout.LayoutParams(-2, -2, Gravity.TOP or Gravity.CENTER_HORIZONTAL))
        // Each call adds its own layer with its own removal, so repeated calls stack layers
        // instead of replacing the current one.
        layer.postDelayed({ parent.removeView(layer) }, 3000)
    }
}
