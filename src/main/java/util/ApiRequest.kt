/*
 * Runs an API call in a coroutine scope and delivers a response even when the call throws; a
 * string-resource lookup goes through the application instance.
 */
package util

import androidx.annotation.StringRes
import app.ui.text.launchApiRequest
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

/** 在 lifecycleScope 中请求接口, 网络失败以 code -1 交给 onSuccess */
fun <T> launchApiRequest(
    lifecycleScope: CoroutineScope,
    request: suspend () -> ApiResponse<T>,
    onSuccess: (ApiResponse<T>) -> Unit,
) {
    // This hands the wrapped request to the imported launchApiRequest.
    lifecycleScope.launchApiRequest({
        try {
            request()
        } catch (e: CancellationException) {
            // Cancellation propagates; any other exception becomes a NETWORK_ERROR response that
            // is passed to onSuccess like a server reply, so callers must check its code.
            throw e
        } catch (e: Exception) {
            ApiResponse<T>(BaseViewModel.NETWORK_ERROR, "网络连接失败, 请稍后重试")
        }
    }, onSuccess)
}

/** 字符串资源 */
fun resString(@StringRes id: Int): String = BaseApplication.instance.getString(id)

/** 同 launchApiRequest(scope, request, onSuccess), 以 scope 为接收者 */
@JvmName("launchApiRequestIn")
fun <T> CoroutineScope.launchApiRequest(request: suspend () -> ApiResponse<T>, onComplete: (ApiResponse<T>) -> Unit) =
    launchApiRequest(this, request, onComplete)
