/*
 * Login screen with three sign-in paths, each driven by its own ViewModel: phone plus SMS code,
 * one-tap number auth after the protocol dialog, and an app login whose auth reply arrives on an
 * event bus. A code result routes to the code page with the phone number. Every successful login
 * from any path goes through the same LoginResultHandler, and every failure shows a toast.
 */
package com.gallarex.say.login.ui.phone

import androidx.activity.viewModels
import androidx.core.widget.doAfterTextChanged
import app.binding2.LoginBinding
import app.ui.text.bindClick
import com.alibaba.android.arouter.facade.annotation.Route
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.login.ui.code.LoginResultHandler
import com.gallarex.say.login.ui.dialog.LoginProtocolDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import login.R
import router.Router
import zaltalio.PhoneLoginViewModel
import zaltalio.ThirdLoginViewModel
import zaltalio.ZaltaLioViewModel

/**
 * 登录页: 手机号验证码登录、本机号码一键登录与微信登录
 */
@Route(path = "/login/loginCover")
class PhoneLoginActivity : BaseActivity<LoginBinding>() {
    val phoneLoginViewModel: PhoneLoginViewModel by viewModels()
    val zaltaLioViewModel: ZaltaLioViewModel by viewModels()
    val thirdLoginViewModel: ThirdLoginViewModel by viewModels()

    /**
     * Read from the field on each access, so the route below carries the number as it is when the
     * code result arrives, not when the button was tapped.
     */
    private val phone get() = binding.phoneLogin.phoneEdit.text.toString()

    override fun inflateBinding() = LoginBinding.inflate(layoutInflater)

    override fun initView() {
        phoneLoginViewModel.setupProtocolText(binding.phoneLogin)
        // 手机号满 11 位才能获取验证码
        binding.phoneLogin.phoneEdit.doAfterTextChanged {
            binding.phoneLogin.sendCodeTv.isEnabled = it?.length == 11
        }
    }

    override fun initListener() {
        binding.phoneLogin.sendCodeTv.bindClick { phoneLoginViewModel.sendCode(phone) }
        binding.oneClickTv.bindClick {
            // Auth starts only when the dialog invokes this callback after the notice is accepted.
            LoginProtocolDialog.showDialog(this, getString(R.string.login_protocol_notice)) {
                zaltaLioViewModel.startAuth(this, binding)
            }
        }
        binding.wechatTv.bindClick { thirdLoginViewModel.startWxLogin() }
        // The auth reply comes back through this bus key, observed with this activity's lifecycle,
        // and is handed to the ViewModel.
        LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").observe(this) { thirdLoginViewModel.handleWxAuthResponse(it) }
    }

    override fun observeViewModel() {
        phoneLoginViewModel.codeResult.observeState(this) {
            onSuccess {
                Router.to("/login/phoneCode") {
                    withString("INFO_KEY", phone)
                    withInt("SITE_KEY", 1)
                    // Passes on the countdown seconds from the code result so the code page can
                    // time the resend.
                    withInt("COUNT_DOWN_KEY", it.countDown)
                }
            }
            onFailure { _, msg -> AppToast.show(msg) }
        }
        // One handler instance shared by all three login paths, so they all finish the same way.
        val loginHandler = LoginResultHandler(this)
        phoneLoginViewModel.loginResult.observeState(this) {
            onSuccess(loginHandler)
            onFailure { _, msg -> AppToast.show(msg) }
        }
        zaltaLioViewModel.loginResult.observeState(this) {
            onSuccess(loginHandler)
            onFailure { _, msg -> AppToast.show(msg) }
        }
        thirdLoginViewModel.loginResult.observeState(this) {
            onSuccess(loginHandler)
            onFailure { _, msg -> AppToast.show(msg) }
        }
    }
}
