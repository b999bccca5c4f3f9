package com.gallarex.say.common.extension

import android.widget.ImageView
import app.buildinfo.SettingsHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/**
 * 加载图片: 相对地址按服务器地址补全, radius 大于 0 时圆角
 */
fun ImageView.loadImage(url: String?, radius: Int = 0) {
    if (url.isNullOrEmpty()) return
    val full = if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
    val request = Glide.with(this).load(full)
    (if (radius > 0) request.transform(RoundedCorners(radius)) else request).into(this)
}

/** 加载图片, block 可设置占位图等选项 */
fun ImageView.loadImage(url: String?, radius: Int = 0, block: (RequestOptions) -> RequestOptions) {
    val options = block(if (radius > 0) RequestOptions().transform(RoundedCorners(radius)) else RequestOptions())
    val full = if (url?.startsWith("/") == true) SettingsHelper.getHost().trimEnd('/') + url else url
    Glide.with(this).load(full).apply(options).into(this)
}
