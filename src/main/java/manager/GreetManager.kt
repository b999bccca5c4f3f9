package manager

import app.pay.UserManager

/**
 * 速配状态: 男用户可开速配
 */
class GreetManager private constructor() {
    private var matching = false

    fun isMatchOpen() = UserManager.getInstance().isMale()
    fun isMatching() = matching
    fun setMatching(value: Boolean) {
        matching = value
    }

    companion object {
        private val instance = GreetManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
