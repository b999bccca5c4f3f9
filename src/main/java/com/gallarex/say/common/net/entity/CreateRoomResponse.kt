package com.gallarex.say.common.net.entity

/** 通话房间: 对方昵称、头像、通话说明、每分钟价格、提示 */
class CreateRoomResponse(
    val roomId: String? = null,
    val type: Int = 1,
    val userId: String? = null,
    val targetNickname: String? = null,
    val avatar: String? = null,
    val callContent: String? = null,
    val videoCardPrice: Int = 0,
    val tipList: List<String>? = null,
)
