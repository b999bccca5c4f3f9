/*
 * Entry activity that the WeChat SDK opens with pay results. Both onCreate and onNewIntent pass
 * the incoming intent to IWXAPI.handleIntent, which calls back onReq or onResp here. Only
 * COMMAND_PAY_BY_WX responses reach WechatPayManager, and every callback then closes the activity.
 */
package com.alvono.manyu.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import app.pay.WechatPayManager

class WXPayEntryActivity : FragmentActivity(), IWXAPIEventHandler {

    /**
     * Assigned in onCreate. onNewIntent depends on that assignment having already run.
     */
    lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so this short-lived screen opens with no transition
        // animation.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        // 使用AppID初始化IWXAPI
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true)
        intent?.let { api.handleIntent(it, this) }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (intent != null) {
            api.handleIntent(intent, this)
        }
    }

    /**
     * resp may be null; the safe call makes the type check false in that case.
     */
    override fun onResp(resp: BaseResp?) {
        //充值回调
        if (resp?.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WechatPayManager.onWechatResponse(resp)
        }
        finish()
    }

    override fun onReq(req: BaseReq?) {
        finish()
    }

}
