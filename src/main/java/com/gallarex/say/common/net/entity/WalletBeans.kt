/*
 * Defines the data used in recharge and withdrawal: products and pay channels, the pay dialog,
 * orders with WeChat or Alipay parameters, order status, and the wallet with its payout accounts.
 * Most classes are immutable, with empty, zero or null defaults. Goods.extend is a mutable map and
 * PlatFormBean.choice is a var, so these two can change after creation.
 */
package com.gallarex.say.common.net.entity

/** 充值商品: price 以分计, num 钻石数, awardDiamond 赠送钻石 */
data class Goods(
    val id: Int = 0,
    val num: Int = 0,
    val price: String = "0",
    val awardDiamond: Int = 0,
    val extend: MutableMap<String, String> = mutableMapOf()
)

/** 充值商品列表与可用支付渠道 */
data class GoodsResponse(
    val list: List<Goods> = emptyList(),
    val platforms: List<Platform> = emptyList(),
    val checkOrder: Int = 0
) {
    /**
     * Another name for list; it returns the same list.
     */
    val goods get() = list
}

/** 支付渠道: type 为 wxpay / alipay / honor */
data class Platform(val type: String = "", val name: String = "") {
    /**
     * Constants for comparing with Platform.type; for example, type "alipay" equals ALI_PAY.
     */
    companion object {
        const val WECHAT_PAY = "wxpay"
        const val ALI_PAY = "alipay"
        const val HONOR_PAY = "honor"
    }
}

/** 支付方式弹窗的标题与余额 */
data class PayTypeBean(
    val title: String? = null,
    val content: String? = null,
    val diamond: String? = null,
    val amount: String? = null
)

/** 支付方式弹窗的一项 */
data class PlatFormBean(val type: String = "", var choice: Boolean = false, val discountPrice: String = "0")

/** 下单结果: 微信支付参数或支付宝订单串 */
data class OrderBean(
    val orderNo: String = "",
    val payType: String = "",
    val wechat: PayInfoBean? = null,
    val alipay: String? = null
)

/** 微信支付参数; useLLP == 1 时走小程序 */
data class PayInfoBean(
    val appid: String = "",
    val partnerid: String = "",
    val prepayid: String = "",
    val wxpackage: String = "",
    val noncestr: String = "",
    val timestamp: String = "",
    val sign: String = "",
    val useLLP: Int = 0,
    val userName: String = "",
    val path: String = "",
    /** H5 购买: 1 应用内支付, 其他打开收银台 payUrl; orderInfo 为支付宝订单串 */
    val payChannel: Int = 1,
    val payUrl: String? = null,
    val orderInfo: String? = null
)

/** 订单状态: status 1 已支付; diamond 为当前余额 */
data class OrderStatusBean(val orderNo: String = "", val status: Int = 0, val diamond: Long = 0)

/** 钱包: 余额、提现账户与收益规则 */
data class WalletInfoBean(
    val diamond: Long = 0,
    val moreCard: Int = 0,
    val bank: BankCardBean? = null,
    val alipay: Map<String, String>? = null,
    val wechat: Map<String, String>? = null,
    val rules: List<String> = emptyList()
)

/** 绑定的银行卡: bankNo 为尾号 */
data class BankCardBean(val id: Int = 0, val bankNo: String = "", val name: String = "", val contractUrl: String = "")

/**
 * Holds only a real name, which is empty by default.
 */
data class TrueNameBean(val realName: String = "")

/** 云账户签约页面 */
data class YZHUrlBean(val contractUrl: String = "")

/** 支付宝授权参数 */
data class AlipayAuthSign(val authInfo: String = "")
