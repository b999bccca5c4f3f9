package com.gallarex.say.common.net.entity

/** 应用配置开关 */
data class AppConfigBean(
    val showYoungerDialog: Int = 0,
    val showBeauty: Int = 0,
    val disableManBind: Int = 0,
)
