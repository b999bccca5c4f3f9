/*
 * Drives phone-number login. sendCode and loginByPhone launch requests through the lazily built
 * api, and their success callbacks pass each ApiResponse to a handler that publishes it on
 * codeResult or loginResult and logs an event based on the outcome. setupProtocolText separately
 * turns the protocol string on the binding's text view into three clickable links, each opening a
 * web page at the configured host plus a path. loginByPhone resets AuthScope before registering
 * its request; sendCode's request is never added to AuthScope.
 */
package zaltalio

import app.binding2.PhoneLoginBinding
import app.pay.AuthScope
import app.res.R
import app.ui.text.ClickableSpanItem
import app.ui.text.DensityUtils
import app.userlog.DebugLogger
import com.gallarex.say.common.activity.web.LoginWebProtocolActivity as WebViewActivity
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.extension.setClickableText
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.livedata.SingleLiveData
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse

class PhoneLoginViewModel : BaseViewModel() {

    val loginPhoneKey: String = "LOGIN_PHONE_KEY"
    /**
     * Built on first access, so no client exists until sendCode or loginByPhone first runs.
     */
    val api by lazy { newPhoneLoginApi() }


    /**
     * These receive the whole response whether it succeeded or not, so observers must check
     * isSuccess themselves.
     */
    val codeResult = SingleLiveData<CodeResponse>()
    val loginResult = SingleLiveData<LoginResponse>()

    fun setupProtocolText(binding: PhoneLoginBinding) {
        val ctx = binding.root.context
        val tv = binding.protocolTv
        // 1. 纯文本部分
        val text =DensityUtils.getString(ctx, R.string.login_protocol_text);
        // 2. 各可点击文本项：颜色 + 内容 + 点击回调
        tv.setClickableText(
            text = text,
            showUnderline = false,
            ClickableSpanItem(
                color = DensityUtils.getColor(ctx, R.color.protocol_link_color),
                text = DensityUtils.getString(ctx, R.string.user_agreement),
                onClick = {
                    WebViewActivity.newInstance(ctx,  Config.gethost()+ Config.USER_AGREEMENT, true)
                }
            ),
            ClickableSpanItem(
                color = DensityUtils.getColor(ctx, R.color.protocol_link_color),
                text = DensityUtils.getString(ctx, R.string.privacy_policy),
                onClick = {
                    WebViewActivity.newInstance(ctx, Config.gethost()+ Config.PRIVACY_POLICY, true)
                }
            ),
            ClickableSpanItem(
                color = DensityUtils.getColor(ctx, R.color.protocol_link_color),
                text = DensityUtils.getString(ctx, R.string.child_protection),
                onClick = {
                    WebViewActivity.newInstance(ctx, Config.gethost()+ Config.CHILD_PROTECTION, true)
                }
            )
        )

    }


    fun loginByPhone(phone: String, code: String) {
        // Reset runs before add, so this login request is registered into a freshly reset
        // AuthScope.
        AuthScope.reset()
        AuthScope.add(
            launchRequest(
                block = {
                    api.login(phone, code)
                },
                onSuccess = { data ->
                    handleLoginResult(data)

                },

                )
        )
    }

    fun sendCode(phone: String) {
        launchRequest(
            block = {
                api.sendCode(phone)
            },
            onSuccess = { data ->
                handleCodeResult(data)
            }
        )
    }

    private fun handleCodeResult(value: ApiResponse<CodeResponse>) {
        // The response is published before logging, so observers also see failures. The event id
        // differs by outcome, and only failures carry the response code.
        codeResult.value = value
        if (!value.isSuccess()) {
            //验证码发送失败
            DebugLogger.logEvent(32, value.code.toString())
        }else{
            //发送验证码
            DebugLogger.logEvent(53)
        }
    }

    private fun handleLoginResult(value: ApiResponse<LoginResponse>) {
        loginResult.value = value
        if (!value.isSuccess()) {
            // 手机号登录失败
            DebugLogger.logEvent(18,value.code.toString(),"4")

        }else{
            //手机号登录成功
            value.data?.let {
                // A success logs its event only when data is present and isPunished() returns 0;
                // any other value logs nothing.
                if (it.isPunished() == 0) {
                    DebugLogger.logEvent(50, source = "4")
                }
            }
        }
    }


}
