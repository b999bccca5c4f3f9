/*
 * Loads a URL into an ImageView through Glide with rounded corners and one placeholder shown both
 * while loading and on error.
 */
package app.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.buildinfo.SettingsHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener

/**
 * 圆角图片加载: 相对地址按服务器地址补全, 加载中与失败时显示占位图
 */
object ImageLoader {
    fun loadRoundedImage(
        imageView: ImageView?, url: String?, cornerRadius: Int, placeholder: Int,
        listener: RequestListener<Drawable>? = null
    ) {
        imageView ?: return
        // A path starting with / is joined to the stored host after trimming the host's trailing
        // slashes, so exactly one slash separates them. Absolute URLs and null pass through
        // unchanged.
        val full = if (url?.startsWith("/") == true) SettingsHelper.getHost().trimEnd('/') + url else url
        // coerceAtLeast(1) turns a radius of 0 or a negative value into 1.
        Glide.with(imageView).load(full).transform(RoundedCorners(cornerRadius.coerceAtLeast(1)))
            .placeholder(placeholder).error(placeholder).listener(listener).into(imageView)
    }

    fun loadRound(imageView: ImageView?, url: String?, radius: Int, placeholder: Int) =
        loadRoundedImage(imageView, url, radius, placeholder)
}
