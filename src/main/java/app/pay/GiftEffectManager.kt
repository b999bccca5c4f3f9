/*
 * Manages a gift effect overlay on a page and the gift panel's server calls through one shared
 * instance. show adds a GiftView to the activity's content root unless one is passed in; play
 * hands it an SVGA and a level; release detaches it from its parent. Every server call goes
 * through the private call helper on a MainScope, which turns exceptions into an error response
 * and shows the message unless onFail claims the code. Balance results are posted to the
 * GIFT_BALANCE event for observers.
 */
package app.pay

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import com.gallarex.say.common.view.GiftView
import kotlinx.coroutines.CoroutineScope
import android.content.Context
import app.network.ApiProvider
import app.service.GiftApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BalanceBean
import com.gallarex.say.common.net.entity.Gift
import com.gallarex.say.common.net.entity.PanelGifts
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.common.dialog.BuyDiamondListDialog
import com.gallarex.say.common.net.entity.BuyDiamondDialogFrontPage
import com.gallarex.say.common.net.entity.BuyDiamondDialogType
import com.gallarex.say.common.view.gift.NewGiftDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 礼物特效 (通话页用到的部分): 页面上的特效层、播放; 礼物面板由礼物模块提供
 */
class GiftEffectManager private constructor() {

    /** 在页面上加一层特效 (已有时沿用) */
    fun show(activity: Activity, giftView: GiftView?, owner: LifecycleOwner): GiftView? = giftView ?: GiftView(activity).also {
        // The caller must keep the returned view and pass it back in. Passing null again adds
        // another overlay layer.
        activity.findViewById<ViewGroup>(android.R.id.content).addView(it)
    }

    fun play(giftView: GiftView?, svga: String?, level: Int?) {
        // A missing level plays as level 0.
        giftView?.handleGift(svga, level ?: 0)
    }

    fun release(activity: Activity, giftView: GiftView?) {
        (giftView?.parent as? ViewGroup)?.removeView(giftView)
    }

    fun onResume() {}

    fun attachGiftView(activity: Activity, giftView: GiftView?, owner: LifecycleOwner) = show(activity, giftView, owner)
    fun playEffect(giftView: GiftView?, svga: String?, level: Int?) = play(giftView, svga, level)
    fun detachGiftView(activity: Activity, giftView: GiftView?) = release(activity, giftView)
    fun resume() = onResume()

    /** 礼物面板: 面板打开与否交给 callback (礼物面板未接入时不打开) */
    fun showBuyDiamondIfNeeded(
        activity: FragmentActivity, scope: CoroutineScope, userId: String, frontPage: String, type: String,
        owner: LifecycleOwner, callback: (Boolean, Any?) -> Unit
    ) = showGiftDialog(activity, scope, userId, frontPage, type, owner) { s, f -> callback(s, f) }

    companion object {
        /**
         * Created together with the companion; getInstance, get and instance() all return this
         * same object.
         */
        private val instance = GiftEffectManager()
        fun getInstance() = instance
        fun get() = instance
        fun instance() = instance

        /** 余额不足 (服务器的错误码) */
        const val CODE_SHORT = 20010
    }

    // ==================== 礼物面板 ====================
    private val scope = MainScope()
    /**
     * A getter, so ApiProvider.create runs on every access.
     */
    private val api get() = ApiProvider.create(GiftApi::class.java)

    /** 余额 (粘性事件, 面板打开与送礼后更新) */
    val balance: Observable<BalanceBean> get() = LiveEventBus.get("GIFT_BALANCE")
    fun balanceEvent() = balance

    /** 请求; 网络失败为 code -1, 失败时提示 msg (onFail 返回 true 时不提示) */
    private fun <T> call(block: suspend GiftApi.() -> ApiResponse<T>, onFail: (Int) -> Boolean = { false }, onOk: (T) -> Unit) {
        scope.launch {
            // Any thrown error becomes a NETWORK_ERROR response with a network-failure message, so
            // onFail receives that code.
            val response = runCatching { api.block() }.getOrElse { ApiResponse<T>(BaseViewModel.NETWORK_ERROR, "网络异常") }
            val data = response.data
            // Success needs both isSuccess and non-null data; otherwise onFail decides whether the
            // toast appears, and a null msg shows an empty string.
            if (response.isSuccess && data != null) onOk(data) else if (!onFail(response.code)) AppToast.show(response.msg ?: "")
        }
    }

    fun refreshBalance() = call({ balance() }) { balance.post(it) }

    /** 打开礼物面板: 加载分类后显示; callback(面板是否显示, 位置) */
    fun showGiftDialog(
        activity: FragmentActivity, scope: CoroutineScope, userId: String, frontPage: String, type: String,
        owner: LifecycleOwner, callback: (Boolean, Float) -> Unit
    ) = call({ panel(userId) }) { panel ->
        if (activity.isFinishing) return@call
        // Runs only after the finishing check above. The balance refresh is launched separately,
        // so its result can arrive after the dialog has shown.
        refreshBalance()
        NewGiftDialog.createAndShow(activity, panel, userId, callback, frontPage, type, activity)
    }

    /** 全部礼物 (type 1 分类) */
    fun loadGifts(uid: String, block: (PanelGifts) -> Unit) = call({ panel(uid) }, onOk = block)

    /** 背包礼物 */
    fun loadGifts(block: (PanelGifts) -> Unit) = call({ bag() }, onOk = block)

    fun loadTabGifts(uid: String, type: Int, subtype: Int, block: (PanelGifts) -> Unit) = call({ tab(uid, type, subtype) }, onOk = block)

    /** 背包里有新礼物 (type 4) 时显示红点 */
    fun observePanelGifts(block: (PanelGifts) -> Unit) = loadGifts(block)

    /** 送礼: 成功后更新余额; 余额不足打开购买钻石弹窗 (来源页 page, 类型 type); block(是否成功) */
    fun sendGift(
        context: Context, uid: String, gift: Gift, count: Int, fromBag: Boolean,
        page: String = BuyDiamondDialogFrontPage.UNKNOWN_GO.frontPage, type: String = BuyDiamondDialogType.UNKNOWN.type,
        block: (Boolean) -> Unit = {}
    ) =
        call({ send(uid, gift.id, count, if (fromBag) 1 else 0) }, { code ->
            block(false)
            // block(false) runs for every failure. The diamond dialog opens only for CODE_SHORT,
            // and returning true for that code suppresses the toast, so other codes still show the
            // server message.
            if (code == CODE_SHORT) BuyDiamondListDialog.show(page = page, type = type)
            code == CODE_SHORT
        }) {
            // The send result's diamond and amount become the new balance event, with no separate
            // balance request.
            balance.post(BalanceBean(it.diamond, it.amount))
            block(true)
        }
}
