package com.gallarex.say.common.net.entity

/**
 * 聊天对象的资料 (聊天页顶部资料卡、更多菜单): 是否已被我拉黑、备注、亲密度
 */
data class ChatInfoBean(
    val uid: String = "",
    val nickname: String? = null,
    val avatar: String? = null,
    val remark: String? = null,
    val meBlackTargetUser: Int = 0,
    val photos: List<String> = emptyList(),
    val avatarVerify: Int = 0,
    val realVerify: Int = 0,
    val subDetailInfo: String? = null,
    val sign: String? = null,
    val recommendTitle: String? = null,
    val recommendIconType: Int = 0,
    val decoration: Decoration? = null,
    val degree: String? = null,
) {
    /** 装扮: 彩色昵称与资料卡背景 */
    data class Decoration(val colorNickname: String? = null, val cardPic: String? = null)
}

/** 亲密度等级: unlock 0 未解锁, 1 下一级, 2 已达成, 3 当前 */
data class IMQinMiItem(
    val level: String = "",
    val title: String = "",
    val subTitle: String = "",
    val unlock: Int = 0,
)
