/*
 * Items of the home list: user cards, paper notes when isPaperTape is set, and two banner
 * subclasses. The subclasses keep the base defaults and add only their banner fields. HomePageBean
 * wraps one page of these items.
 */
package com.gallarex.say.common.net.entity

/** 首页列表的一项: 用户卡片, 或 isPaperTape 为真时的纸条 */
open class HomeListBean(
    val userId: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val age: Int = 0,
    val isMale: Boolean = false,
    val isNewUser: Int = 0,
    val isOnline: Boolean = false,
    val isVip: Boolean = false,
    val isRealPortrait: Boolean = false,
    val sign: String? = null,
    val info: String? = null,
    val tagList: List<String>? = null,
    val picList: List<String>? = null,
    /** 1 已打过招呼 */
    var greet: Int = 0,
    val decoration: Decoration? = null,
    val isPaperTape: Boolean = false,
    val paperTapeId: String = "",
    val title: String? = null,
    val content: String? = null,
    val audioLength: Int = 0,
) {
    /**
     * This getter is recomputed on each read, so setting greet to 1 after a greeting flips it
     * without rebuilding the item.
     */
    val isGreet get() = greet == 1

    /** 装扮: 称号图标与彩色昵称 */
    class Decoration(val title: Title? = null, val colorNickname: String? = null)

    /**
     * width defaults to 0 when absent.
     */
    class Title(val icon: String? = null, val width: Int = 0)
}

/** 列表中的单图轮播 */
class HomeListBannerBean(val banner: String?) : HomeListBean()

/** 列表中的多图轮播 */
class HomeCommendBannerBean(val bannerList: List<BannerBean>?) : HomeListBean()

/** 分页列表: 第 page 页的 list 与是否还有下一页; 推荐列表另带两处轮播 */
class HomePageBean<T>(
    val page: Int = 1,
    val list: List<T> = emptyList(),
    val hasMore: Boolean = false,
    val banner: String? = null,
    val bannerList: List<BannerBean>? = null,
)
