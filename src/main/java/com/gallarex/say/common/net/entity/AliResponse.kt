package com.gallarex.say.common.net.entity

/**
 * 一键登录 SDK 回调结果
 */
data class AliResponse(
    val code: String = "",
    val msg: String = "",
    val token: String = "",
    val vendorName: String = "",
)

/** 授权页勾选框状态 */
data class AliUiClickBean(val isChecked: Boolean = false)
