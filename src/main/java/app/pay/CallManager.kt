package app.pay

import android.app.Activity
import router.Router
import util.ClipboardUtils

/**
 * 聊天入口
 */
object CallManager {
    /** 私聊: 打开与该用户的聊天页 */
    fun startChat(friendId: String, icon: String?, title: String?) = Router.navigate("/im/chat", friendId)

    fun copyText(activity: Activity, text: String) = ClipboardUtils.copy(activity, text)
}
