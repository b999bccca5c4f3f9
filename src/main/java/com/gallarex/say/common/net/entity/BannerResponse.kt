package com.gallarex.say.common.net.entity

/** 轮播图列表 */
data class BannerResponse(val list: List<BannerBean>? = null)

/** 动态页的分类标签: 名称与页面路径 */
data class LifeTable(val list: List<Tab>? = null) {
    data class Tab(val name: String = "", val path: String = "")
}

/** 动态分页: hasMore 为 false 时没有下一页 */
data class MomentPage(val list: List<LifeMoment> = emptyList(), val hasMore: Boolean = false)

/** 点赞结果 */
data class PraiseResult(val praiseState: Int = 0, val praiseCount: Int = 0)
