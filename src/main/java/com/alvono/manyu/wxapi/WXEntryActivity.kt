/*
 * Receives WeChat SDK callbacks through the Umeng callback activity and routes them by response
 * type. A mini-program launch result hands its extMsg to WechatPayManager and starts the app's
 * launch activity. A login (auth) response is posted once on the "EVENT_WX_LOGIN" LiveEventBus
 * channel. Every path ends by closing the activity.
 */
package com.alvono.manyu.wxapi

import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.umeng.socialize.weixin.view.WXCallbackActivity
import app.pay.WechatPayManager

/**
 * 登录后回调
 */
class WXEntryActivity : WXCallbackActivity() {

    /**
     * Stays null until the first SENDAUTH response. Once set, later auth responses to this
     * instance are not posted again.
     */
    var baseResp: BaseResp? = null

    override fun onResp(resp: BaseResp) {
        when (resp.type) {
            ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM -> { //小程序回调
                // For this response type the object is a WXLaunchMiniProgram.Resp. Its extMsg
                // carries the payment result; it is null when the user backs out.
                val launchMiniProResp: WXLaunchMiniProgram.Resp = resp as WXLaunchMiniProgram.Resp
                val extraData: String? = launchMiniProResp.extMsg
                extraData?.let { WechatPayManager.handlePayResponse(it) }
                // Starts the package's launch activity so the app comes back after the mini
                // program returns.
                val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                startActivity(launchIntent)
                finish()
            }

            ConstantsAPI.COMMAND_SENDAUTH -> {    //登录回调
                if(baseResp==null){
                    baseResp = resp
                    LiveEventBus.get<BaseResp>("EVENT_WX_LOGIN").post(resp)
                    finish()
                }
            }

        }
        // Also reached for response types that neither branch handles, so those still close the
        // activity.
        finish()

    }
}
