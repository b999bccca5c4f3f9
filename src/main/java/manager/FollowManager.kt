/*
 * Caches follow state per target user and performs follow or unfollow calls on a main-thread
 * scope. Keys combine the logged-in uid with the target uid, so one account's entries are never
 * read for another account.
 */
package manager

import app.pay.SessionManager
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import userdetail.userDetailCall

/**
 * 关注状态: 关注或取消后记住结果, 按当前登录用户区分
 */
class FollowManager private constructor() {
    private val scope = MainScope()
    private val followed = mutableMapOf<String, Boolean>()

    /**
     * For example, logged-in uid 7 and target 42 give the key 7:42.
     */
    private fun key(uid: String) = SessionManager.getUid() + ":" + uid

    /** 已知的关注状态, 未知时 null */
    fun isFollowed(uid: String): Boolean? = followed[key(uid)]

    fun setFollowed(uid: String, follow: Boolean) {
        followed[key(uid)] = follow
    }

    /** 关注 (follow 为 true) 或取消关注, 成功后回调 */
    fun follow(uid: String, follow: Boolean, onSuccess: () -> Unit) {
        scope.launch {
            // Sends 1 to follow and 0 to unfollow.
            val result = userDetailCall { follow(uid, if (follow) 1 else 0) }
            if (result.isSuccess()) setFollowed(uid, follow)
            // On failure the server message is shown, and neither the cache nor onSuccess is
            // touched.
            AppToast.show(if (!result.isSuccess()) result.msg else if (follow) "关注成功" else "已取消关注")
            if (result.isSuccess()) onSuccess()
        }
    }

    companion object {
        val instance = FollowManager()
    }
}
