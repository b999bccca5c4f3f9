/*
 * Wraps the wallet API calls that bind and unbind withdrawal accounts, and builds a callback that
 * turns an Alipay auth-sign response into a bound account. On a failed or empty response, the
 * callback shows the server message. Otherwise it runs the Alipay SDK auth on the IO dispatcher,
 * extracts auth_code from the result and passes it to thirdBind with type 2.
 */
package app.bindaccount

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.service.WalletApi
import com.alipay.sdk.app.AuthTask
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AlipayAuthSign
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/** 提现账户绑定的接口 */
class BindAccountRepository {
    /**
     * The API client is created on the first call and then reused.
     */
    private val api by lazy { ApiProvider.create(WalletApi::class.java) }

    suspend fun alipayAuthSign() = api.alipayAuthSign()
    suspend fun thirdBind(code: String, type: Int, userId: String) = api.thirdBind(code, type, userId)
    suspend fun unbindAli() = api.unbindAli()
    suspend fun unbindBank(id: Int) = api.unbindBank(id)
}

/** 拿到授权参数后拉起支付宝授权, 授权码交给服务器绑定 (type 2) */
fun alipayBindCallback(activity: Activity, vm: BindAccountViewModel): (ApiResponse<AlipayAuthSign>) -> Unit = { res ->
    val authInfo = res.data?.authInfo
    if (!res.isSuccess() || authInfo == null) {
        AppToast.show(res.msg)
    } else vm.viewModelScope.launch {
        val result = withContext(Dispatchers.IO) { AuthTask(activity).authV2(authInfo, true) }
        // For example, the result "success=true&auth_code=abc&user_id=1" is split on "&", the
        // first part starting with "auth_code=" is kept, and the text after its first "=" gives
        // "abc". A missing result key gives an empty string and a null code.
        val authCode = result["result"].orEmpty().split("&")
            .firstOrNull { it.startsWith("auth_code=") }?.substringAfter("=")
        // Binding needs both resultStatus "9000" and a non-empty code; every other case shows the
        // generic failure toast.
        if (result["resultStatus"] == "9000" && !authCode.isNullOrEmpty()) vm.thirdBind(authCode, 2) else AppToast.show("授权失败")
    }
}

/** H5 发起的支付宝绑定, 同上 */
fun webAlipayBindCallback(activity: Activity, vm: BindAccountViewModel) = alipayBindCallback(activity, vm)
