package com.gallarex.say.common.net.entity

/** 用户设置: enableFateRecommend 1 开启缘分推荐 */
data class UserSettingBean(var enableFateRecommend: Int = 1)
