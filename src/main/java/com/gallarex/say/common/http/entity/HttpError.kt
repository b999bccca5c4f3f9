package com.gallarex.say.common.http.entity

/**
 * 服务器错误码
 */
enum class HttpError(val code: Int) {
    /** 用户不存在或已注销 */
    INVALID_USER(1201),

    /** 对方已将你拉黑 */
    INVALID_BY_USER(1202),
}
