package com.gallarex.say.common.net.entity

/** 用户基础信息: 昵称、ID 与头像 */
data class UserBaseInfoResponse(
    val nickname: String = "",
    val ttno: String = "",
    val avatar: String = "",
    var isVip: Boolean = false,
)
