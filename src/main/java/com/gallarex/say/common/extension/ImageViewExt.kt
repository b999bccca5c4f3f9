/*
 * Glide loading helpers for ImageView, plus rounded clipping based on the outline. Each loader
 * turns a url starting with / into a full one by joining it to SettingsHelper's host. The variants
 * add a ready callback or a RequestOptions transform, which loadUrl and avatarLoad build on.
 */
package com.gallarex.say.common.extension

import android.graphics.Outline
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import app.buildinfo.SettingsHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.RequestOptions

/**
 * 加载图片: 相对地址按服务器地址补全, radius 大于 0 时圆角
 */
fun ImageView.loadImage(url: String?, radius: Int = 0) {
    // A null or empty url returns without a request, so the view keeps whatever it showed before.
    if (url.isNullOrEmpty()) return
    // trimEnd drops the host's trailing slashes, so joining with the url's leading / leaves
    // exactly one slash between them.
    val full = if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
    val request = Glide.with(this).load(full)
    (if (radius > 0) request.transform(RoundedCorners(radius)) else request).into(this)
}

/** 加载图片, 加载成功后回调 onLoaded */
fun ImageView.loadImage(url: String?, radius: Int = 0, onLoaded: () -> Unit) {
    if (url.isNullOrEmpty()) return
    val full = if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
    Glide.with(this).load(full).listener(object : RequestListener<Drawable> {
        // Returning false lets Glide go on with its own failure and success handling.
        override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirst: Boolean) = false

        override fun onResourceReady(res: Drawable, model: Any, target: Target<Drawable>?, source: DataSource, isFirst: Boolean): Boolean {
            // Posted to the view's queue, so onLoaded runs after Glide has set the drawable.
            post { onLoaded() }
            return false
        }
    }).into(this)
}

/** 圆角裁剪, radius 为像素 */
fun View.setRoundCorner(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
    clipToOutline = true
}

/** 加载图片, block 可设置占位图等选项 */
fun ImageView.loadImage(url: String?, radius: Int = 0, block: (RequestOptions) -> RequestOptions) {
    // block receives the base options, with RoundedCorners already in them when radius > 0, and
    // returns the options to apply. This variant also hands a null or empty url to Glide.
    val options = block(if (radius > 0) RequestOptions().transform(RoundedCorners(radius)) else RequestOptions())
    val full = if (url?.startsWith("/") == true) SettingsHelper.getHost().trimEnd('/') + url else url
    Glide.with(this).load(full).apply(options).into(this)
}

/** 圆角裁剪, 同 setRoundCorner */
fun View.setRadius(radius: Int) = setRoundCorner(radius)

/** 加载图片 (通话页: 按显示尺寸) */
fun ImageView.loadUrl(url: String?, sizePx: Int) = loadImage(url, block = { it.override(sizePx) })

/** 圆形头像 */
fun ImageView.avatarLoad(url: String?) = loadImage(url, block = { it.circleCrop() })
