/*
 * Callbacks for the teller binding fragments, each a class implementing a Kotlin function type so
 * it can be passed wherever a plain lambda callback is expected. On a successful bank card or
 * WeChat bind they show a toast and post true on the TELLER_BIND_SUCCESS LiveEventBus channel, so
 * the listening page needs no reference to the fragment. The real-name callbacks instead hand the
 * returned realName back to their fragment.
 */
package com.gallarex.say.wallet.ui.teller.fragment

import com.gallarex.say.common.dialog.LoadingDialog
import com.gallarex.say.common.net.entity.BankCardBean
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.net.entity.TrueNameBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus

/** 绑定成功: 钱包页据此刷新账户 */
const val TELLER_BIND_SUCCESS = "TELLER_BIND_SUCCESS"

class BankcardSuccessObserver(private val fragment: TellerBindBankFragment) : (BankCardBean) -> Unit {
    override fun invoke(card: BankCardBean) {
        LoadingDialog.hide()
        AppToast.show("绑定成功")
        LiveEventBus.get<Boolean>(TELLER_BIND_SUCCESS).post(true)
    }
}

class BankcardErrorObserver(private val fragment: TellerBindBankFragment) : (Int, String) -> Unit {
    override fun invoke(code: Int, msg: String) {
        LoadingDialog.hide()
        // The numeric code is ignored; only the message text reaches the user.
        AppToast.show(msg)
    }
}

class TrueNameSuccessObserver(private val fragment: TellerBindBankFragment) : (TrueNameBean) -> Unit {
    override fun invoke(bean: TrueNameBean) = fragment.showRealNameTip(bean.realName)
}

class ThirdTrueNameSuccessObserver(private val fragment: TellerBindThirdFragment) : (TrueNameBean) -> Unit {
    override fun invoke(bean: TrueNameBean) = fragment.updateBindView(bean.realName)
}

class WechatDetailSuccessObserver(private val fragment: TellerBindThirdFragment) : (MyDetailBean) -> Unit {
    override fun invoke(detail: MyDetailBean) {
        AppToast.show("绑定成功")
        LiveEventBus.get<Boolean>(TELLER_BIND_SUCCESS).post(true)
    }
}
