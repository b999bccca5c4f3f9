/*
 * Backs the top-up screen. It loads the goods and pay platforms, remembers the chosen goods and
 * pay channel, creates an order and starts WeChat or Alipay payment. The order number is kept so
 * that, after the user comes back, the order status can be queried and user info refreshed. A
 * one-shot flag marks WeChat mini program payments so the caller can query once on return.
 */
package vm

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.viewModelScope
import app.binding4.DetailPageBinding
import app.network.ApiProvider
import app.pay.UserManager
import app.pay.WechatPayManager
import app.service.WalletApi
import app.ui.adapter.GoodsAdapter
import app.ui.chat.PayPlatformAdapter
import com.alipay.sdk.app.PayTask
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.Goods
import com.gallarex.say.common.net.entity.GoodsResponse
import com.gallarex.say.common.net.entity.OrderBean
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StateLiveData

/**
 * 充值: 商品列表、选中商品与支付方式、下单并拉起支付, 返回后以服务器的订单状态与余额为准
 */
open class TopupViewModel : BaseViewModel() {
    val rechargeState = StateLiveData<GoodsResponse>()
    /**
     * A getter, so each access creates a new WalletApi proxy.
     */
    protected val api get() = ApiProvider.create(WalletApi::class.java)
    /**
     * Goods list site sent with the goods request. It stays 0 unless a subclass changes it.
     */
    protected var goodsSite = 0
    private var current: Goods? = null
    /**
     * Empty until the goods list loads or the user picks a platform, and it is sent as is with
     * createOrder.
     */
    protected var payChannel = ""
    /** 最近一次下单的订单号, 返回时据此查询订单状态 */
    var lastOrderNo: String? = null
        private set
    private var miniProgramPending = false

    fun loadGoodsList() {
        rechargeState.loading()
        request({ api.goods(goodsSite) }) { res ->
            // 默认支付方式: 上次选择的, 否则第一个渠道
            res.data?.platforms?.firstOrNull()?.let { if (payChannel.isEmpty()) payChannel = it.type }
            rechargeState.value = res
        }
    }

    fun currentGoods() = current

    fun setCurrentGoods(goods: Goods) {
        current = goods
    }

    /** 显示选中商品的价格与钻石数, 以及支付方式 */
    fun setDepositSelectedCb(binding: DetailPageBinding, goods: Goods) {
        binding.priceText.text = GoodsAdapter.yuan(goods.price)
        // For example, num 60 with awardDiamond 6 shows "60钻石 送6", and an award of 0 adds nothing.
        binding.countText.text = "${goods.num}钻石" + if (goods.awardDiamond > 0) " 送${goods.awardDiamond}" else ""
        val platforms = rechargeState.value?.data?.platforms
        // The adapter's pick callback updates payChannel on each user choice.
        PayPlatformAdapter.setup(binding.recyclerView, platforms, payChannel) { payChannel = it }
        // Then the channel is set from the adapter's selected index, which overrides the previous
        // value when that index is in range.
        platforms?.getOrNull(PayPlatformAdapter.selectedIndex)?.let { payChannel = it.type }
    }

    fun getPayChanel(): String = payChannel

    fun postOrder(activity: FragmentActivity, goodsId: Int) {
        request({ api.createOrder(goodsId, payChannel) }) { res ->
            val order = res.data
            // A failed response or missing order data shows the server message and does not pay.
            if (res.isSuccess() && order != null) startPay(activity, order) else AppToast.show(res.msg)
        }
    }

    /** 拉起支付; 支付结果只是提示, 到账以服务器为准 */
    private fun startPay(activity: FragmentActivity, order: OrderBean) {
        // Stored before paying, so a later status check can find this order whatever the payment
        // result.
        lastOrderNo = order.orderNo
        when (order.payType) {
            Platform.WECHAT_PAY -> order.wechat?.let { bean ->
                miniProgramPending = bean.useLLP == 1
                WechatPayManager().pay(bean) { ok ->
                    if (ok) LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").post(true)
                }
            }

            Platform.ALI_PAY -> viewModelScope.launch {
                // payV2 blocks, so it runs on the IO dispatcher, and the result is handled back in
                // viewModelScope.
                val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(order.alipay, true) }
                // Only resultStatus "9000" posts CHARGE_PAY_SUCCESS. Any other status falls back
                // to querying the order.
                if (result["resultStatus"] == "9000") {
                    LiveEventBus.get<Boolean>("CHARGE_PAY_SUCCESS").post(true)
                } else {
                    // 从支付宝返回: 查询订单状态
                    checkOrderStatusAndQueryUserInfo()
                }
            }
        }
    }

    /** 查询最近订单的状态, 并刷新用户信息 (余额) */
    fun checkOrderStatusAndQueryUserInfo() {
        // Nothing happens before any order has been placed.
        val orderNo = lastOrderNo ?: return
        request({ api.orderStatus(orderNo) }) { res ->
            val status = res.data
            if (res.isSuccess() && status != null) {
                // Status 1 reports success. Any other status shows the balance returned with it.
                AppToast.show(if (status.status == 1) "充值成功" else "订单未支付，当前余额${status.diamond}钻石")
            }
            // Runs even when the status request failed.
            UserManager.instance.refreshUserInfo()
        }
    }

    /**
     * True only when the server enables order checks (checkOrder 1) and an order has been placed.
     */
    fun isSupportCheckOrderStatus() = rechargeState.value?.data?.checkOrder == 1 && lastOrderNo != null

    /** 微信小程序支付返回时查一次订单 */
    fun checkWeChatPayMiniProgram(): Boolean = miniProgramPending.also { miniProgramPending = false }
}
