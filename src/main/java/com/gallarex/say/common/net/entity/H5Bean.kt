package com.gallarex.say.common.net.entity

/** 网页发来的事件: action 为 match 时带速配状态; 购买时带商品与支付方式 */
class H5Bean(val action: String = "", val matching: Int = 0, val goodsId: String = "", val payMethod: Int = 0) {
    fun isMatchCall() = action == "match"
    fun isMatching() = matching == 1
}

/** 消息推送: 视频免费体验已用 (有视频卡时只针对 targetUserId) */
class SocketDataBean(val hasVideoCard: Boolean = false, val targetUserId: String = "")
