package com.gallarex.say.common.net.entity

/**
 * 验证码已发送: 手机号与重发倒计时
 */
data class CodeResponse(val phone: String = "", val countDown: Int = 60)
