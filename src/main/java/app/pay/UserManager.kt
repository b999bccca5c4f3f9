package app.pay

import android.util.Log
import app.network.ApiProvider
import com.gallarex.say.common.net.entity.ChatInfoBean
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

    /** 协议页是否正在显示 */
    private var protocolPageShowing = false

    fun setProtocolPageShowing(showing: Boolean) {
        protocolPageShowing = showing
    }

    /** 从服务器重新加载当前用户信息 */
    fun refreshUserInfo() {
        scope.launch {
            runCatching { ApiProvider.getUserApi().userInfo() }
                .onSuccess { if (it.isSuccess()) userInfo = it.data else Log.w(TAG, "userInfo: ${it.msg}") }
                .onFailure { Log.w(TAG, "userInfo failed", it) }
        }
    }

    companion object {
        private const val TAG = "UserManager"
        @JvmField val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance

        fun store() = instance

        /** 当前登录 token, 未登录时为空串 */
        @JvmStatic
        fun getToken(): String = SessionManager.getToken()
    }

    fun currentUser() = userInfo
    fun isMale() = userInfo?.sex == 1
    fun isVip() = userInfo?.vip == 1

    /** 已登录时执行 */
    fun runIfAllowed(block: () -> Unit) {
        if (SessionManager.isLogin()) block()
    }

    /** 当前聊天对象的资料 (聊天页加载) */
    var chatProfile: ChatInfoBean? = null
    val imChatResponse get() = chatProfile
    fun getChatResponse() = chatProfile
}
