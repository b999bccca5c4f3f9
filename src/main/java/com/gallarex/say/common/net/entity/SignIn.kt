package com.gallarex.say.common.net.entity

/** 签到的一天: isCheckIn 0 未签, 1 已签, 2 今天待签 */
data class SignIn(
    val pic: String = "",
    val isCheckIn: Int = 0,
    val numText: String = "",
)
