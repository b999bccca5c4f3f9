/*
 * Reuses TopupViewModel's goods loading and ordering for a diamond purchase dialog. setSite stores
 * the goods site and reloads the list. pay opens a PayTypeDialog with the platforms from the
 * loaded recharge state, marking the current payChannel as selected. When the user picks one, it
 * sets the channel and posts the order.
 */
package app.bindaccount

import androidx.fragment.app.FragmentActivity
import app.userlog.AppLogger
import app.userlog.LogCategory
import com.gallarex.say.common.dialog.PayTypeDialog
import com.gallarex.say.common.net.entity.Goods
import com.gallarex.say.common.net.entity.PayTypeBean
import com.gallarex.say.common.net.entity.PlatFormBean
import com.gallarex.say.common.net.entity.Platform
import vm.TopupViewModel

/**
 * 购买钻石弹窗: 与充值页同样的商品与下单, 支付方式在支付时由弹窗选择
 */
class EntertainmentViewModel : TopupViewModel() {
    /** 按 site 加载商品 */
    fun setSite(site: Int) {
        goodsSite = site
        loadGoodsList()
    }

    fun trackSite(site: Int) = AppLogger.log(LogCategory.recharge, "BuyDiamondList site:$site")

    fun goodsState() = rechargeState

    fun select(goods: Goods) = setCurrentGoods(goods)

    fun selectedGoods() = currentGoods()

    fun platform() = getPayChanel()

    fun refresh() = loadGoodsList()

    fun pay(activity: FragmentActivity, goodsId: Int) {
        val goods = selectedGoods()
        // This is null if no recharge state has loaded yet; a missing goods price shows as "0".
        val list = rechargeState.value?.data?.platforms?.map { PlatFormBean(it.type, it.type == payChannel, goods?.price ?: "0") }
        PayTypeDialog.show(activity, PayTypeBean("选择支付方式", "支付 ${goods?.num ?: 0} 钻石"), list) { type ->
            when (type) {
                // Type 1 selects WeChat Pay and type 2 selects Alipay. Any other type returns from
                // the callback without placing an order.
                1 -> payChannel = Platform.WECHAT_PAY
                2 -> payChannel = Platform.ALI_PAY
                else -> return@show
            }
            // The order uses the goodsId argument, not the id of the selected goods.
            postOrder(activity, goodsId)
        }
    }
}
