/*
 * Backs the verification code screen. Each action sends one request, and the shared publish step
 * shows the server message on failure and always pushes the response into the matching one-shot
 * state. Binding and checking a code post a bus event, but only on success. bindView links the
 * code cells so they can reach each other through a shared list.
 */
package viewmodel

import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.livedata.SingleLiveData
import com.gallarex.say.common.net.entity.CodeResponse
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.login.ui.view.PhoneCodeView
import com.jeremyliao.liveeventbus.LiveEventBus
import app.binding2.CountdownFormBinding as PhoneCodeBinding
import zaltalio.newPhoneLoginApi

/**
 * 验证码页: 重发、登录、绑定手机号与校验验证码, 失败时提示服务器的消息
 */
class PhoneCodeViewModel : BaseViewModel() {
    /**
     * Created on first use, then reused for every request of this view model.
     */
    private val api by lazy { ApiProvider.create(CodeApi::class.java) }
    private val codeState = SingleLiveData<CodeResponse>()
    private val loginState = SingleLiveData<LoginResponse>()
    private val verifyState = SingleLiveData<Any>()

    /**
     * The states are exposed only through these getters, so callers can observe them but not
     * replace them.
     */
    fun codeState() = codeState
    fun loginState() = loginState
    fun verifyState() = verifyState

    /** 六个格子共用一个列表, tag 为各自的下标 */
    fun bindView(binding: PhoneCodeBinding) {
        // Every child of codeLayout must be a PhoneCodeView, or the cast throws.
        val cells = (0 until binding.codeLayout.childCount).map { binding.codeLayout.getChildAt(it) as PhoneCodeView }
        cells.forEachIndexed { index, cell ->
            cell.tag = index.toString()
            // Every cell gets the same list, and its tag holds its own index as a string, e.g. "0"
            // to "5" for six cells.
            cell.list = cells
        }
    }

    /**
     * The login code goes through the phone login API, while sendCode uses CodeApi with a type.
     */
    fun sendLoginCode(phone: String) = launchRequest({ newPhoneLoginApi().sendCode(phone) }) { publish(codeState, it) }

    fun sendCode(type: Int, phone: String) = launchRequest({ api.sendCode(phone, type) }) { publish(codeState, it) }

    fun loginWithCode(phone: String, code: String) =
        launchRequest({ newPhoneLoginApi().login(phone, code) }) { publish(loginState, it) }

    fun verifyPhoneCode(phone: String, code: String) = launchRequest({ api.bindPhone(phone, code) }) {
        // The bus event is posted only after a successful bind, after verifyState already holds
        // the response.
        if (publish(verifyState, it)) LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").post(true)
    }

    fun checkCode(code: String, siteType: Int) = launchRequest({ api.checkCode(code, siteType) }) {
        if (publish(verifyState, it)) LiveEventBus.get<Boolean>("VERIFY_PHONE_SUCCESS").post(true)
    }

    /**
     * Shows the server message on failure, publishes the response whether or not it succeeded, and
     * returns the success flag.
     */
    private fun <T> publish(state: SingleLiveData<T>, response: ApiResponse<T>): Boolean {
        if (!response.isSuccess) AppToast.show(response.msg)
        state.value = response
        return response.isSuccess
    }
}
