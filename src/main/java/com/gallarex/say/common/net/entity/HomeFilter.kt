package com.gallarex.say.common.net.entity

/** 首页筛选: 年龄区间与各项条件 (空串为不限), realOnly 为 1 时只看实名认证的用户 */
data class HomeFilter(
    val minAge: Int = 18,
    val maxAge: Int = 60,
    val height: String = "",
    val hometown: String = "",
    val address: String = "",
    val target: String = "",
    val assets: String = "",
    val realOnly: Int = 0,
)

/** 已保存的筛选与各项可选值 */
data class FilterBean(val filter: HomeFilter = HomeFilter(), val options: Map<String, List<String>> = emptyMap())
