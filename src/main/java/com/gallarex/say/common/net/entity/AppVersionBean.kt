package com.gallarex.say.common.net.entity

/** 最新版本 */
data class AppVersionBean(
    val versionName: String = "",
    val versionCode: Int = 0,
    val content: String = "",
    val url: String = "",
)
