package com.gallarex.say.common.net.entity

/** 购买钻石弹窗的类型 */
enum class BuyDiamondDialogType(val type: String) {
    GIFT("gift"),
}

/** 购买钻石弹窗的入口来源 (与 BuyDiamondViewFrontPage 同一组) */
typealias BuyDiamondDialogFrontPage = BuyDiamondViewFrontPage
