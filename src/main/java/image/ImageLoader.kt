/*
 * Thin entry points onto the loadImage extension; load and displayImage make the same plain call.
 */
package image

import android.widget.ImageView
import com.bumptech.glide.request.RequestOptions
import com.gallarex.say.common.extension.loadImage

/** 图片加载: 按选项 (圆角) 加载、头像 (圆形) */
object ImageLoader {
    /**
     * The radius goes through DensityUtils.dp, so loadImage receives pixels.
     */
    fun loadImage(view: ImageView, url: String?, options: ImageOptions) =
        view.loadImage(url, app.ui.text.DensityUtils.dp(options.radiusDp))

    fun load(view: ImageView, url: String?) = view.loadImage(url)

    fun displayImage(view: ImageView, url: String?) = view.loadImage(url)

    fun loadAvatar(view: ImageView, url: String?) = view.loadImage(url, block = { it.circleCrop() })
}
