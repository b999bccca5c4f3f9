package app.pay

import android.util.Log
import app.network.ApiProvider
import com.gallarex.say.common.net.entity.MyDetailBean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * 当前用户信息
 */
class UserManager private constructor() {
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    var userInfo: MyDetailBean? = null
        private set

    fun baseInfo() = userInfo

    /** 从服务器重新加载当前用户信息 */
    fun refreshUserInfo() {
        scope.launch {
            runCatching { ApiProvider.getUserApi().userInfo() }
                .onSuccess { if (it.isSuccess()) userInfo = it.data else Log.w(TAG, "userInfo: ${it.msg}") }
                .onFailure { Log.w(TAG, "userInfo failed", it) }
        }
    }

    /** 是否在头像认证流程中 */
    private var authorizing = false

    fun setAuthorizing(value: Boolean) {
        authorizing = value
    }

    fun getUserId(): String = SessionManager.getUid()
    fun currentUid(): String = getUserId()

    @JvmName("currentUserInfo")
    fun getUserInfo(): MyDetailBean? = userInfo

    fun updateUserInfo(info: MyDetailBean?) {
        userInfo = info
    }

    fun isLogin() = SessionManager.isLogin()
    fun isTourist() = !isLogin()
    fun isMan() = userInfo?.sex == 1
    fun isBindPhone() = !userInfo?.phone.isNullOrEmpty()
    fun isRealNameVerified() = userInfo?.realName == 1

    /** 真人头像: 2 为已通过 */
    fun isAvatarVerified() = userInfo?.avatarStatus == 2
    fun isAvatarAuthorized() = isAvatarVerified()
    fun refreshInfo() = refreshUserInfo()

    companion object {
        private const val TAG = "UserManager"
        @JvmField val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance

        fun store() = instance

        val current get() = instance
    }
}
