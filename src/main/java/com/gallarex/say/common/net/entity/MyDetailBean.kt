/*
 * Holds the signed-in user's profile with empty or zero defaults for missing fields; avatarStatus
 * is the only var, so it alone can be reassigned after creation.
 */
package com.gallarex.say.common.net.entity

/**
 * 当前用户资料
 */
data class MyDetailBean(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val phone: String = "",
    val sex: Int = 0,
    val age: Int = 0,
    val city: String = "",
    val sign: String = "",
    val diamond: Long = 0,
    val vip: Int = 0,
    val online: Int = 0,
    val realName: Int = 0,
    val realPortrait: Int = 0,
    val bgVideo: String = "",
    val ttno: String = "",
    /** 真人头像: 0 未认证, 1 审核中, 2 已通过 */
    var avatarStatus: Int = 0,
    val profession: String = "",
) {
    /**
     * vip and realPortrait count as true only at exactly 1.
     */
    fun isVip() = vip == 1
    fun isRealPortrait() = realPortrait == 1
}
