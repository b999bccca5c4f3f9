package app.call

/**
 * 通话页销毁时关闭购买钻石弹窗 (BuyDiamondListDialog.release); 购买钻石弹窗由钱包模块提供, 未接入前无弹窗可关
 */
object BuyDiamondRelease {
    fun release() {}
}
