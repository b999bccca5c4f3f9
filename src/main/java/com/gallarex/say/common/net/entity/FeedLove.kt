package com.gallarex.say.common.net.entity

/** 表白动态: 双方的头像、昵称与装扮, 图片与文字, 祝福数与当前用户是否已祝福 (isBless 1) */
data class FeedLove(
    val loveId: Int = 0, var loveHotNum: String = "0", var isBless: Int = 0,
    val lovePicList: List<String> = emptyList(),
    val loveContent: String? = null,
    val loveUserAvatar: String? = null,
    val loveUserNickname: String? = null,
    val loveDecoration: LoveDecoration? = null,
    val loveTargetUserAvatar: String? = null,
    val loveTargetUserNickname: String? = null,
    val loveTargetDecoration: LoveDecoration? = null,
) {
    /** 装扮: 头像框与彩色昵称 */
    data class LoveDecoration(val avatarFrame: String? = null, val colorNickname: String? = null)
}

/** 祝福结果 */
data class LoveBlessData(val loveId: Int = 0, val loveHotNum: String = "0", val status: Int = 0)

/** 动态热度: 热度值与当前用户是否已加热 (haveAddHot 1) */
data class FeedHot(val id: Int = 0, var hotCount: String = "0", var haveAddHot: Int = 0)
