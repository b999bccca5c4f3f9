package app.pay

import android.app.Activity
import android.util.Log
import android.view.View
import app.home.data.HomeApi
import app.network.ApiProvider
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import router.Router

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

    companion object {
        private const val TAG = "UserManager"
        @JvmField val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance

        fun store() = instance

        fun instance() = instance

        /** 当前用户资料, 未加载时为空资料 */
        fun getUserInfo(): MyDetailBean = instance.userInfo ?: MyDetailBean()
    }

    fun isLogin() = SessionManager.isLogin()
    fun refreshInfo() = refreshUserInfo()
    fun isMale() = userInfo?.sex == 1
    fun isVipUser() = userInfo?.isVip() == true
    fun isVerified() = userInfo?.realName == 1
    fun toVerify() = Router.navigate("/mine/realCenter")

    // 首页筛选: 身高、家乡、交友目的、资产需开通会员, 所在地需实名认证
    fun isHeightLimited() = !isVipUser()
    fun isHometownLimited() = !isVipUser()
    fun isAddressLimited() = !isVerified()
    fun isTargetLimited() = !isVipUser()
    fun isAssetsLimited() = !isVipUser()

    /** 向 userId 打招呼, 成功后回调 onGreeted; 失败时提示服务器的消息 */
    fun showGreetDialog(activity: Activity, contentView: View, userId: String, frontPage: String, onGreeted: () -> Unit) {
        scope.launch {
            val result = runCatching { ApiProvider.create(HomeApi::class.java).greet(userId, frontPage) }.getOrNull()
            if (result?.isSuccess == true) {
                AppToast.show("打招呼成功")
                onGreeted()
            } else {
                AppToast.show(result?.msg ?: "网络连接失败, 请稍后重试")
            }
        }
    }
}
