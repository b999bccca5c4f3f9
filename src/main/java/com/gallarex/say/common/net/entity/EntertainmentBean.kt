package com.gallarex.say.common.net.entity

/** 娱乐分类 */
data class EntertainmentType(val id: Int = 0, val title: String = "")

/** 娱乐列表的用户: 有 bgVideo 时卡片播放视频 */
class EntertainmentUser(
    val userId: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val bgVideo: String? = null,
    val faceScore: Int = 0,
    var videoCardDesc: String? = null,
)
