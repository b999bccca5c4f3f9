/*
 * Gathers the data for the "my" tab. Nested objects default to empty instances, and followNum and
 * fansNum default to the string "0". womanLevel, feedNum and visitorNum stay null when absent, so
 * readers must handle null for those three.
 */
package com.gallarex.say.common.net.entity

/** "我的"页数据: 签到、计数、任务、认证状态与各入口开关 */
data class MyInfo(
    val todaySignInRecord: TodaySignInRecord = TodaySignInRecord(),
    val womanLevel: String? = null,
    val feedNum: String? = null,
    val visitorNum: String? = null,
    val followNum: String = "0",
    val fansNum: String = "0",
    val taskText: String = "",
    val taskTypeName: String = "",
    val banner: List<BannerBean> = emptyList(),
    /** 认证状态: 0 未认证, 1 审核中, 2 已认证, 其他为失败 */
    val avatarStatus: Int = 0,
    val realStatus: Int = 0,
    val isShowUserInfoReward: Int = 0,
    val vip: Vip = Vip(),
    val unread: Unread = Unread(),
    val hasRechargeFirst: Boolean = false,
    val inviteShow: Int = 0,
    val inviteText: String = "",
    val needFillInviteCode: Int = 0,
    val hasNewReport: Int = 0,
) {
    data class Vip(val button: String = "", val explain: String = "")
    data class Unread(val visitor: Int = 0)
}
