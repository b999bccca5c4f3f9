/*
 * Describes one report the user filed; localType is the only var, so it can be reassigned after
 * creation.
 */
package com.gallarex.say.common.net.entity

/** 我的举报: state 0 处理中, 1-3/6-9 已处理, 4 已驳回, 5 已撤销 */
data class ReportCenterBean(
    val id: Long = 0,
    val state: Int = 0,
    var localType: Int = 0,
    val time: String = "",
    val targetUid: String = "",
    val targetNickname: String = "",
    val reason: String = "",
    val content: String = "",
    val pic: List<ReportCenterPic> = emptyList(),
)

/**
 * One attached picture, holding only its address.
 */
data class ReportCenterPic(val url: String = "")
