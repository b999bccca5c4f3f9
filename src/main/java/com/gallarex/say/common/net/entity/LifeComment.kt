/*
 * Holds one comment on a moment; isShowTips hands back the raw showTips int rather than a boolean.
 */
package com.gallarex.say.common.net.entity

/** 动态评论; replyNickname 不为空时是回复 */
data class LifeComment(
    val id: Int = 0,
    val uid: String = "",
    val nickname: String = "",
    val content: String = "",
    val replyNickname: String? = null,
    val showTips: Int = 0,
) {
    fun isShowTips() = showTips
}
