/*
 * Sends a verification code for a phone number. On success it routes to the code page with the
 * phone, a site number and the countdown, and on failure it shows the server message. The site
 * tells the code page which action to run, and it comes either from a fixed constant or from the
 * type itself.
 */
package viewmodel

import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.livedata.SingleLiveData
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.util.AppToast
import router.Router

/**
 * 输入手机号后发送验证码, 成功后进入验证码页; 验证码页按场景处理提交
 */
class PhoneVerifyViewModel : BaseViewModel() {
    private val api by lazy { ApiProvider.create(CodeApi::class.java) }
    val codeState = SingleLiveData<CodeResponse>()

    /** 验证手机号 (type 5) 后用验证码登录 */
    fun verifyCode(phone: String, type: Int) = send(phone, type, SITE_LOGIN_VERIFY)

    /** type 2 绑定手机号; 100-102 更换、绑定、注销前的验证 */
    fun requestCode(phone: String, type: Int) = send(phone, type, if (type == 2) SITE_BIND else type)

    private fun send(phone: String, type: Int, site: Int) = launchRequest({ api.sendCode(phone, type) }) {
        // Published before routing, so observers see failures too.
        codeState.value = it
        if (it.isSuccess) {
            Router.to("/login/phoneCode") {
                withString("INFO_KEY", phone)
                withInt("SITE_KEY", site)
                // Falls back to 60 when the response has no data or no countDown.
                withInt("COUNT_DOWN_KEY", it.data?.countDown ?: 60)
            }
        } else {
            AppToast.show(it.msg)
        }
    }

    companion object {
        const val SITE_LOGIN_VERIFY = 2
        const val SITE_BIND = 3
    }
}
