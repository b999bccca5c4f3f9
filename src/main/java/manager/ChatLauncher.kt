package manager

import router.Router

/**
 * 私聊入口: 打开与该用户的聊天页 (/im/chat, INFO_KEY 为对方 uid)
 */
object ChatLauncher {
    fun startChat(friendId: String, icon: String?, title: String?) = Router.navigate("/im/chat", friendId)
}
