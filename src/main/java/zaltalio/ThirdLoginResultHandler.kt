/*
 * Callback for third-party login results. It publishes each response to the view model's
 * loginResult and logs event 18 with the response code and login type on failure.
 */
package zaltalio

import app.userlog.DebugLogger
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.LoginResponse

/**
 * 第三方登录结果交给登录页; 失败按登录方式记录事件 18
 */
class ThirdLoginResultHandler(
    private val type: Int,
    private val viewModel: ThirdLoginViewModel,
) : (ApiResponse<LoginResponse>) -> Unit {
    override fun invoke(response: ApiResponse<LoginResponse>) {
        viewModel.loginResult.value = response
        // Logged after publishing, and only for failed responses.
        if (!response.isSuccess) DebugLogger.logEvent(18, response.code.toString(), type.toString())
    }
}
