/*
 * Wraps the one-click phone-number auth helper. initAuthSdk creates the helper only after privacy
 * consent, and preloadLoginPage speeds up the login page only once the shared sdkInitialized flag
 * is true.
 */
package app.pay

import android.app.Application
import com.gallarex.say.common.base.BaseViewModel
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import app.buildinfo.SettingsHelper

/**
 * 号码认证（一键登录）SDK 管理。
 */
class PhoneAuthManager : BaseViewModel() {

    var authHelper: PhoneNumberAuthHelper? = null
    val timeoutMs = 3000         // 请求超时时间 (ms)

    companion object PhoneAuthCompanion {
        var sdkInitialized = false
    }

    fun preloadLoginPage() {
        if (sdkInitialized) {
            authHelper?.accelerateLoginPage(timeoutMs, AccelerateLoginListener())
        }
    }

    var envChecked = false // 是否已校验

    /** 结果以 AuthCallback 回调: 成功与失败都会进入下一页 */
    fun initAuthSdk(context: Application, callback: AuthCallback) = initAuthSdk(context) { callback.onInitSuccess() }

    /**
     * Without consent the SDK is never created and onNextPage runs at once; otherwise onNextPage
     * is handed to AuthInitListener together with this manager.
     */
    fun initAuthSdk(context: Application, onNextPage: () -> Unit) {
        if (SettingsHelper.isPrivacyAgreed()) {
            authHelper = PhoneNumberAuthHelper.getInstance(context, AuthInitListener(onNextPage, this))
            authHelper?.setAuthSDKInfo("YOUR_AUTH_SDK_INFO")
            authHelper?.checkEnvAvailable(2)
        } else {
            onNextPage()
        }
    }
}
