package util

import app.ui.text.launchApiRequest as launchFlowRequest
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import kotlinx.coroutines.CoroutineScope

/** 在 lifecycleScope 中执行请求, 网络失败也以 code -1 的结果交给 onSuccess */
fun <T> launchApiRequest(
    lifecycleScope: CoroutineScope,
    request: suspend () -> ApiResponse<T>,
    onSuccess: (ApiResponse<T>) -> Unit,
) {
    lifecycleScope.launchFlowRequest({
        runCatching { request() }.getOrElse { ApiResponse(BaseViewModel.NETWORK_ERROR, "网络连接失败, 请稍后重试") }
    }, onSuccess)
}
