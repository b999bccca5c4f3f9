package com.gallarex.say.common.net.entity

/** 轮播图: 图片与点击打开的页面 */
data class BannerBean(
    val id: Long = 0,
    val pic: String = "",
    val url: String = "",
)
