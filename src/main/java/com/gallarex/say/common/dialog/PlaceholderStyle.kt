package com.gallarex.say.common.dialog

import res.R
import com.bumptech.glide.request.RequestOptions

/** 图片加载的占位图配置 */
val PlaceholderStyle: RequestOptions.() -> RequestOptions = {
    placeholder(R.drawable.shape_f1f1f1_8)
}
