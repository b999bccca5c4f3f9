package com.gallarex.say.common.net.entity

/** 七天签到记录, todaySignIn 为 1 表示今天已签到 */
data class TodaySignInRecord(
    val todaySignIn: Int = 0,
    val activityDesc: String = "",
    val signDays: String = "",
    val signInList: List<SignIn> = emptyList(),
)
