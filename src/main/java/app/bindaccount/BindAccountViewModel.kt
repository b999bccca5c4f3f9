/*
 * Drives account binding for a screen: Alipay binding fetches an auth sign from the repository and
 * hands it to a callback built from the activity and this view model, while WeChat binding sends
 * an authorization request whose response must be passed to onAuthResponse. Binding and unbinding
 * results reach observers only through the LiveData fields. Unbind fields are set only when the
 * response reports success.
 */
package app.bindaccount

import android.app.Activity
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.AlipayAuthSign
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import unnamed.StateLiveData

class BindAccountViewModel : BaseViewModel() {
    val detailState = StateLiveData<MyDetailBean>()

    val unbindSuccess = MutableLiveData<Boolean>()
    /**
     * Carries the id given to unbindBank, set only after a successful response.
     */
    val bankUnbound = MutableLiveData<Int>()
    val errorMessage = MutableLiveData<String>()

    val accountApi by lazy { BindAccountRepository() }

    fun webAlipayBind(context: Activity) {
        request(
            { accountApi.alipayAuthSign() },
            webAlipayBindCallback(context, this)
        )
    }

    /**
     * The response is written straight into detailState, replacing any earlier details.
     */
    fun thirdBind(code: String, type: Int, userId: String = "") {
        request(
            { accountApi.thirdBind(code, type, userId) },
            { detailState.value = it }
        )
    }

    // Handles the result of the WeChat authorization request
    fun onAuthResponse(resp: BaseResp) {
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_OK -> {
                // The cast assumes the response came from a SendAuth request; the code is bound
                // with type 1 and the default userId.
                thirdBind((resp as SendAuth.Resp).code, 1)
            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                AppToast.show("取消授权")
            }

            else -> {
                AppToast.show("授权失败")
            }
        }
    }

    fun wechatLogin(context: Context) {
        val api: IWXAPI = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true)
        api.registerApp("YOUR_WECHAT_APP_ID")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        // A false return means the request was not dispatched; the authorization result itself is
        // not returned here.
        if (!api.sendReq(req)) {
            AppToast.show("授权失败")
        }
    }

    fun alipayBind(context: Activity) {
        request(
            { accountApi.alipayAuthSign() },
            alipayBindCallback(context, this)
        )
    }

    fun unbindAli() {
        // Failed responses leave unbindSuccess unchanged, so observers see no event.
        request({ accountApi.unbindAli() }, { if (it.isSuccess()) unbindSuccess.value = true })
    }

    fun unbindBank(id: Int) {
        request({ accountApi.unbindBank(id) }, { if (it.isSuccess()) bankUnbound.value = id })
    }

    /** H5 发起的支付宝绑定, 同提现绑定 */
    fun bindAlipay(context: Activity) = webAlipayBind(context)

    /** 要求 H5 页面加载的地址 */
    val loadUrl = MutableLiveData<Any>()
    /**
     * Exposes loadUrl as read-only LiveData for observers.
     */
    fun loadUrlEvent(): androidx.lifecycle.LiveData<Any> = loadUrl
}
