package app.pay

import router.Router

/**
 * 聊天入口
 */
object CallManager {
    /** 打开与 uid 的单聊 */
    fun startChat(uid: String, avatar: String?, nickname: String?) = Router.to("/chat/single") {
        withString("INFO_KEY", uid)
        withString("avatar", avatar)
        withString("nickname", nickname)
    }
}
