package com.gallarex.say.common.http.entity

/**
 * 接口统一返回: code 为 200 表示成功
 */
data class ApiResponse<T>(
    val code: Int = 0,
    val msg: String = "",
    val data: T? = null,
) {
    fun isSuccess() = code == 200
}
