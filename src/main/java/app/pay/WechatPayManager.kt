/*
 * Starts a WeChat payment, either as a mini-program launch or as a direct PayReq, and reports the
 * outcome later through two static entry points. pay stores its callback in the companion, so only
 * the latest payment's callback is kept. onWechatResponse handles SDK responses and
 * handlePayResponse handles JSON messages. Both post the result on the WECHAT_PAY_RESULT bus and
 * run the callback only on success, clearing it afterward.
 */
package app.pay

import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.buildinfo.AppConfig
import app.buildinfo.LaunchConfig
import app.overlay.JsonHelper
import app.userlog.AppLogger
import app.userlog.LogCategory
import com.google.gson.JsonParser

class WechatPayManager {
    fun pay(bean: PayInfoBean, onPayResult: (Boolean) -> Unit = {}) {
        payResultCallback = onPayResult
        AppLogger.log(
            LogCategory.recharge,
            "Recharge WechatPayManager-->bean:" + JsonHelper.instance.gson().toJson(bean)
        )
        val api = WXAPIFactory.createWXAPI(BaseApplication.instance, "YOUR_WECHAT_APP_ID", true)
        // A useLLP value of 1 selects the mini-program path; any other value sends a native PayReq
        // built field by field from the bean.
        if (bean.useLLP == 1) {
            val req = WXLaunchMiniProgram.Req()
            req.userName = bean.userName
            req.path = bean.path
            // 0：正式版，2：体验版
            req.miniprogramType = if (LaunchConfig.isRelease()) {
                0
            } else {
                2
            }
            // sendReq only reports whether the request was handed to WeChat; the payment outcome
            // arrives later through onWechatResponse or handlePayResponse.
            val result = api.sendReq(req)
            AppLogger.log(
                LogCategory.recharge,
                "Recharge WechatPayManager-->result:" + JsonHelper.instance.gson().toJson(result)
            )
        } else {
            val req = PayReq()
            req.appId = bean.appid
            req.partnerId = bean.partnerid
            req.prepayId = bean.prepayid
            req.packageValue = bean.wxpackage
            req.nonceStr = bean.noncestr
            req.timeStamp = bean.timestamp
            req.sign = bean.sign
            val result = api.sendReq(req)
            AppLogger.log(
                LogCategory.recharge,
                "Recharge WechatPayManager-->result:" + JsonHelper.instance.gson().toJson(result)
            )
        }
    }

    companion object WechatPayCompanion {
        var payResultCallback: ((Boolean) -> Unit)? = null

        /**
         * 微信 SDK 支付结果回调处理
         */
        fun onWechatResponse(res: BaseResp) {
            AppLogger.log(
                LogCategory.recharge,
                "Recharge WechatPayManager-->onResponse:" + JsonHelper.instance.gson().toJson(res)
            )
            // Success posts true, then runs and clears the callback. Cancel and every other code
            // post false, and cancel also shows the payFailed toast; neither touches the callback.
            when (res.errCode) {
                BaseResp.ErrCode.ERR_OK -> {
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(true)
                    payResultCallback?.invoke(true)
                    payResultCallback = null
                }

                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    // result_cancel
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                    AppToast.show(
                        BaseApplication.instance.getString(AppConfig.TextResIds.payFailed)
                    )
                }

                else -> {
                    // result_fail
                    LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                }
            }
        }

        /**
         * 处理以 JSON 消息返回的支付结果，code 为 200 表示支付成功
         */
        fun handlePayResponse(msg: String) {
            // Throws if msg is not a JSON object or has no code field convertible to an int. For
            // example, {"code":200} takes the success branch, while {"code":500} takes the failure
            // branch.
            val resultCode = JsonParser.parseString(msg).asJsonObject.get("code").asInt
            if (resultCode == 200) {
                // 返回200，支付成功
                LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(true)
                payResultCallback?.invoke(true)
                payResultCallback = null
            } else {
                // "支付失败"
                LiveEventBus.get<Boolean>("WECHAT_PAY_RESULT").post(false)
                AppToast.show(
                    BaseApplication.instance.getString(AppConfig.TextResIds.payFailed)
                )
            }
        }
    }
}
