package com.gallarex.say.common.extension

import android.widget.ImageView
import app.buildinfo.SettingsHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners

/**
 * 加载图片: 相对地址按服务器地址补全, radius 大于 0 时圆角
 */
fun ImageView.loadImage(url: String?, radius: Int = 0) {
    if (url.isNullOrEmpty()) return
    val full = if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
    val request = Glide.with(this).load(full)
    (if (radius > 0) request.transform(RoundedCorners(radius)) else request).into(this)
}
