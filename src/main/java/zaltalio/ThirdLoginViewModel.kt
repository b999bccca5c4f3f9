/*
 * Runs WeChat login in two stages. startWxLogin checks that the app is installed, registers the
 * app id and sends a SendAuth request with scope snsapi_userinfo. The authorization result then
 * arrives at handleWxAuthResponse, which on success passes the returned code to thirdLogin with
 * type 1. thirdLogin resets AuthScope, then registers a request whose success is handled by a
 * ThirdLoginResultHandler built from the type and this view model.
 */
package zaltalio

import app.pay.AuthScope
import app.userlog.DebugLogger
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.livedata.SingleLiveData
import com.gallarex.say.common.net.entity.LoginResponse
import com.gallarex.say.common.util.AppToast
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class ThirdLoginViewModel : BaseViewModel() {


    val thirdLoginApi by lazy { newThirdLoginApi() }

    val loginResult = SingleLiveData<LoginResponse>()



    //1.注册微信APPID
    //2.构造请求参数
    //3.发送授权请求：
    // 微信登录
    val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(
            BaseApplication.Companion.getAppContext(),
            "YOUR_WX_APP_ID",
            true
        )
    }


    /**
     * Callers pass the response WeChat delivers for the SendAuth request. ERR_OK is treated as an
     * auth response, a cancel is silent, and any other code shows a toast and logs errStr.
     */
    fun handleWxAuthResponse(resp: BaseResp) {
        when (resp.errCode) {
            //用户同意授权
            BaseResp.ErrCode.ERR_OK -> {
                val authResp = resp as SendAuth.Resp
                val code = authResp.code//获得微信回调的code
                thirdLogin(1, code)

            }

            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 用户取消授权
            }

            else -> {
                AppToast.show("处理微信授权失败")
                DebugLogger.logEvent(18, resp.errStr, "1")
            }
        }
    }


    //微信授权login
    fun startWxLogin() {
        if (!wxApi.isWXAppInstalled) {
            AppToast.show("请先安装微信")
            return

        }
        //4.执行微信登录逻辑
        //先注册appID
        //构造微信请求参数
        //执行微信授权登录；

        wxApi.registerApp("YOUR_WX_APP_ID")
        val authReq = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
        }//请求微信授权
        // A false result is only reported by a toast and a log event; no retry is made.
        if (!wxApi.sendReq(authReq)) {
            AppToast.show("发起微信授权失败")
            DebugLogger.logEvent(18, "发起微信授权失败", "1")
        }


    }


    /**
     * type（1微信）
     */
    fun thirdLogin(
        type: Int,
        code: String,
        inviteCode: String = ""
    ) {
        AuthScope.reset()
        AuthScope.add(
            launchRequest(
                block = {
                    thirdLoginApi.thirdLogin(type, code, inviteCode)
                },
                onSuccess = ThirdLoginResultHandler(type,this)
        )
    )
    }


    fun release() {}

}
