/*
 * Handles the number-auth SDK's environment check. Both outcomes mark the manager's check as done
 * and then move to the next page. Only a success whose JSON code equals ENV_AVAILABLE also flags
 * the SDK as initialised and preloads the login page, and that happens before onNextPage runs.
 */
package app.pay

import android.util.Log
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject

/**
 * 号码认证 SDK 的环境检查结果: 成功或失败都进入下一页
 */
class AuthInitListener(
    private val onNextPage: () -> Unit,
    private val manager: PhoneAuthManager,
) : TokenResultListener {

    override fun onTokenSuccess(ret: String?) {
        Log.i("AuthInitListener", "onTokenSuccess:$ret")
        manager.envChecked = true
        // A null or malformed result parses to null through runCatching, so it counts as not
        // available.
        if (runCatching { JSONObject(ret ?: "").optString("code") }.getOrNull() == ENV_AVAILABLE) {
            PhoneAuthManager.sdkInitialized = true
            manager.preloadLoginPage()
        }
        onNextPage()
    }

    override fun onTokenFailed(ret: String?) {
        Log.w("AuthInitListener", "onTokenFailed:$ret")
        manager.envChecked = true
        onNextPage()
    }

    companion object {
        const val ENV_AVAILABLE = "600024"
    }
}
