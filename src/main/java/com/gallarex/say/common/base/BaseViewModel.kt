/*
 * A ViewModel base whose launchRequest runs a suspend API call in viewModelScope. It always hands
 * an ApiResponse to the callback, turning any exception other than cancellation into one with code
 * NETWORK_ERROR.
 */
package com.gallarex.say.common.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.gallarex.say.common.http.entity.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 页面 ViewModel 基类: launchRequest 执行接口请求, 结果 (含网络失败) 交给 onSuccess
 */
open class BaseViewModel : ViewModel() {

    fun <T> launchRequest(block: suspend () -> ApiResponse<T>, onSuccess: (ApiResponse<T>) -> Unit): Job =
        viewModelScope.launch {
            val result = try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ApiResponse<T>(NETWORK_ERROR, "网络连接失败, 请稍后重试")
            }
            onSuccess(result)
        }

    fun <T> request(block: suspend () -> ApiResponse<T>, onResult: (ApiResponse<T>) -> Unit): Job =
        launchRequest(block, onResult)

    companion object {
        // The code placed in the synthetic response when block throws.
        const val NETWORK_ERROR = -1
    }

    /** 清空页面数据, 子类按需覆写 */
    open fun reset() {}
}
