/*
 * Entry points to diamond purchase, each carrying its frontPage string.
 */
package com.gallarex.say.common.net.entity

/** 购买钻石入口来源 */
enum class BuyDiamondViewFrontPage(val frontPage: String) {
    HOME_PAGE_GO("home_page"),
    USER_DETAIL_GO("user_detail"),
    UNKNOWN_GO("unknown"),
    VIDEO_CHAT_GO("video_chat"),
    P2P_CHAT_GO("p2p_chat"),
}
