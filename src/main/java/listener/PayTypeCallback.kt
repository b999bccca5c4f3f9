package listener

/** 支付方式选择: 1 微信, 2 支付宝, 5 钻石兑换, 6 金额兑换 */
fun interface PayTypeCallback {
    fun onChooseType(type: Int)
}
