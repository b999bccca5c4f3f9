/*
 * Keeps an in-memory matching flag and forwards current-user reads and call-state writes to
 * UserManager.
 */
package manager

import app.pay.UserManager

/**
 * 速配状态: 男用户可开速配
 */
class GreetManager private constructor() {
    /**
     * Held only in this singleton and starts false.
     */
    private var matching = false

    /**
     * Open only for male users, read fresh from UserManager on each call.
     */
    fun isMatchOpen() = UserManager.getInstance().isMale()
    fun isMatching() = matching
    fun setMatching(value: Boolean) {
        matching = value
    }

    // 通话页读写的当前用户状态 (即 UserManager 的)
    private val user get() = UserManager.getInstance()
    val isMale get() = user.isMale()
    val userInfo get() = user.getUserInfo()
    val userId get() = user.getUserId()
    fun setInCall(value: Boolean) = user.setInCall(value)
    fun setCallTargetId(uid: String?) = user.setCallingUserId(uid)

    companion object {
        private val instance = GreetManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
