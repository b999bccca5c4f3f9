/*
 * Home-screen payloads parsed from JSON, covering tabs, recommend slots, banners, city, the match
 * switch and a popup. The nullable fields stay null when the response omits the key, so a missing
 * value is different from false or an empty list.
 */
package com.gallarex.say.common.net.entity

/** 首页信息: 列表分类、推荐位、轮播、编辑资料提示与钻石任务 */
data class HomeInfoBean(
    val tabs: List<HomeTab> = emptyList(),
    val recommendModule: List<RecommendModule>? = null,
    val banners: List<BannerBean> = emptyList(),
    val isShowEdit: Boolean? = null,
    val userInfoRewardText: String? = null,
    val isShowDiamond: Boolean? = null,
    val taskDiamond: String? = null,
)

/** 首页列表的一个分类 */
data class HomeTab(val name: String = "", val type: Int = 0)

/** 推荐位: type 1 为速配开关, 其余打开 link */
data class RecommendModule(val title: String = "", val icon: String = "", val type: Int = 0, val link: String = "")

/**
 * The city name is empty when the key is absent.
 */
data class CityInfoBean(val city: String = "")

/**
 * Both fields default to 0 when the key is missing.
 */
data class MatchSwitchBean(val type: Int = 0, val open: Int = 0)

/** 首页弹窗: show 为 1 时显示, 按钮打开 leftTo / rightTo */
data class HomeDialogBean(
    val show: Int = 0,
    val title: String = "",
    val content: String = "",
    val leftBtnTxt: String = "",
    val rightBtnTxt: String = "",
    val dismissOutside: Int = 0,
    val leftTo: String = "",
    val rightTo: String = "",
    /** 推荐打招呼的用户: 有时显示快速心动 */
    val recommend: List<UserBean>? = null,
)
