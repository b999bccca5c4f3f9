/*
 * Holds a user's profile page data plus small types used around it: banner items, the
 * remark-change result and share content. The var fields remark, isGreet, isFollow and isBlack can
 * be flipped after an action without rebuilding the profile. ShareBean exposes its three required
 * fields again under share-prefixed names, and get builds one directly from a profile.
 */
package com.gallarex.say.common.net.entity

/**
 * 用户主页资料: 以当前登录用户的视角 (是否自己、已打招呼、已关注、已拉黑、备注)
 */
data class UserDetailBean(
    val uid: String = "",
    val ttno: String = "",
    val avatar: String = "",
    val nickname: String = "",
    var remark: String? = null,
    var isGreet: Int = 0,
    val isMale: Boolean = false,
    val age: Int = 0,
    val nobilityLevelIcon: String = "",
    val goddessLevelIcon: String = "",
    val isVip: Boolean = false,
    val isRealPortrait: Boolean = false,
    val isRealName: Boolean = false,
    val audioLength: Int = 0,
    val audio: String = "",
    val feedNum: Int = 0,
    val isSelf: Boolean = false,
    val sign: String = "",
    val baseinfo: List<BaseInfo> = emptyList(),
    val topBannerBean: List<UserDetailBanner> = emptyList(),
    val decoration: Decoration? = null,
    var isFollow: Boolean = false,
    var isBlack: Boolean = false,
) {
    /** 资料项, 如 城市：北京 */
    data class BaseInfo(val title: String = "", val info: String = "")

    /** 装扮: 彩色昵称、靓号、称号、头像挂件 */
    data class Decoration(
        val colorNickname: String? = null,
        val prettyNumberPic: String? = null,
        val prettyNumber: String? = null,
        val title: Title? = null,
        val pendant: String? = null,
    )

    /**
     * Carries only the title's icon address, which may be null.
     */
    data class Title(val icon: String? = null)
}

/** 主页顶部轮播的一项: 图片, 有 bgVideo 时为视频 */
data class UserDetailBanner(val image: String? = null, val bgVideo: String? = null)

/** 设置备注的结果 (事件 USER_SET_REMARK) */
data class Remark(val targetUid: String, val isCancelRemark: Boolean, val remark: String)

/** 分享内容: 链接、标题与简介; H5 分享另带 type (1 图片 2 链接)、base64 图片、缩略图与复制的文字 */
data class ShareBean(
    val url: String, val title: String, val content: String,
    val type: Int? = null, val imageBase64: String? = null, val sharePic: String? = null, val copy: String? = null
) {
    /**
     * These aliases return url, title and content unchanged.
     */
    val shareUrl get() = url
    val shareTitle get() = title
    val sharedSubtitle get() = content

    companion object {
        /**
         * The url is "/page/user/" plus uid, so uid 42 gives /page/user/42. The title is the
         * nickname, the content is the sign, and the H5 extras stay null.
         */
        fun get(bean: UserDetailBean) = ShareBean("/page/user/${bean.uid}", bean.nickname, bean.sign)
    }
}
