package com.gallarex.say.common.net.entity

/** 动态图片: 缩略图、原图与尺寸 */
data class Pic(val smallPic: String = "", val pic: String = "", val width: Int = 0, val height: Int = 0)
