package com.gallarex.say.common.net.entity

/** 签到成功的奖励 */
data class SignSuccess(
    val title: String = "",
    val subTitle: String = "",
    val icon: String = "",
    val bottomTitle: String = "",
)
