package com.gallarex.say.common.net.entity

/** 用户相关配置 */
data class UserConfigBean(
    val feedbackContactUs: String? = null,
    /** 语音签名的录音提示 */
    val audioGuideTipOption: List<String> = emptyList(),
)
