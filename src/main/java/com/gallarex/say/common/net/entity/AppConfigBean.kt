package com.gallarex.say.common.net.entity

/** 应用配置开关 */
data class AppConfigBean(
    val femaleFastMatchShow: Int = 0,
) {
    fun isFemaleFastMatchShow() = femaleFastMatchShow == 1
}
