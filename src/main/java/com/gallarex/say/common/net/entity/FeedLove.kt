package com.gallarex.say.common.net.entity

/** 表白动态: 祝福数与当前用户是否已祝福 (isBless 1) */
data class FeedLove(val loveId: Int = 0, var loveHotNum: String = "0", var isBless: Int = 0)

/** 祝福结果 */
data class LoveBlessData(val loveId: Int = 0, val loveHotNum: String = "0", val status: Int = 0)

/** 动态热度: 热度值与当前用户是否已加热 (haveAddHot 1) */
data class FeedHot(val id: Int = 0, var hotCount: String = "0", var haveAddHot: Int = 0)
