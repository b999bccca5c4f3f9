/*
 * Holds the current user's state in one shared instance: the profile loaded from the server, call
 * and recharge flags, the current chat profile and page markers. Login identity is read from
 * SessionManager on each call. Most membership and verification checks read the cached profile and
 * answer false while it is null, so they depend on refreshUserInfo having succeeded. Greetings run
 * on the instance's main-thread scope and show a toast for both success and failure. Many members
 * are extra names for the same few checks.
 */
package app.pay

import android.app.Activity
import android.util.Log
import android.view.View
import app.network.ApiProvider
import com.gallarex.say.common.net.entity.ChatInfoBean
import com.gallarex.say.common.net.entity.MyDetailBean
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import router.Router
import userdetail.userDetailCall

/**
 * 当前用户信息
 */
class UserManager private constructor() {
    /**
     * SupervisorJob lets one failed launch leave the scope usable for later refreshes and
     * greetings.
     */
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
            // Both a non-success response and a thrown error are only logged, and the previous
            // profile is kept.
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

    /**
     * On the JVM the userInfo property's getter is already named getUserInfo, so this function
     * takes another JVM name.
     */
    @JvmName("currentUserInfo")
    fun getUserInfo(): MyDetailBean? = userInfo

    fun updateUserInfo(info: MyDetailBean?) {
        userInfo = info
    }

    /**
     * Depends only on the stored token, not on the loaded profile.
     */
    fun isTourist() = !isLogin()
    fun isMan() = isMale()
    /**
     * False while the profile is unloaded or its phone is empty.
     */
    fun isBindPhone() = !userInfo?.phone.isNullOrEmpty()

    /** 真人头像: 2 为已通过 */
    fun isAvatarVerified() = userInfo?.avatarStatus == 2
    fun isAvatarAuthorized() = isAvatarVerified()

    companion object {
        private const val TAG = "UserManager"
        @JvmField
        val instance = UserManager()

        @JvmStatic
        fun getInstance() = instance

        fun store() = instance

        /** 当前登录 token, 未登录时为空串 */
        @JvmStatic
        fun getToken(): String = SessionManager.getToken()

        /** 同 getInstance() */
        fun current() = instance

        fun instance() = instance

        /** 当前用户资料, 未加载时为空资料 */
        fun getUserInfo(): MyDetailBean = instance.userInfo ?: MyDetailBean()

        val current get() = instance

        fun get() = instance
    }

    fun isLogin() = SessionManager.isLogin()
    fun refreshInfo() = refreshUserInfo()
    /**
     * True only when sex is exactly 1; an unloaded profile gives false.
     */
    fun isMale() = userInfo?.sex == 1
    fun isVipUser() = userInfo?.isVip() == true
    fun isVerified() = isRealNameVerified()
    fun toVerify() = Router.navigate("/mine/realCenter")

    // 首页筛选: 身高、家乡、交友目的、资产需开通会员, 所在地需实名认证
    fun isHeightLimited() = !isVipUser()
    fun isHometownLimited() = !isVipUser()
    fun isAddressLimited() = !isVerified()
    fun isTargetLimited() = !isVipUser()
    fun isAssetsLimited() = !isVipUser()

    /** 向 userId 打招呼, 成功后回调 onGreeted */
    fun showGreetDialog(activity: Activity, contentView: View, userId: String, frontPage: String, onGreeted: () -> Unit) =
        greet(userId, frontPage, onGreeted)

    /** 视频静音 */
    var isMuted = false

    /**
     * inCall is declared further down and is changed only through setInCall.
     */
    fun isInCall() = inCall

    fun isBackgroundPlayEnabled() = false

    fun isRealNameVerified() = userInfo?.realName == 1

    fun isRealPortraitVerified() = false

    /** 已登录时执行, 否则去登录页 */
    fun runAfterCheck(block: () -> Unit) {
        // Only the stored token is checked, so a logged-in user whose profile has not loaded still
        // runs the block.
        if (SessionManager.isLogin()) block() else Router.navigate(Router.LOGIN)
    }

    fun runWithCheck(action: Runnable) = runAfterCheck { action.run() }

    fun checkLogin(block: () -> Unit) = runAfterCheck(block)

    fun sendGreet(activity: Activity, root: View, uid: String, message: String?, extra: String?, frontPage: String) =
        greet(uid, frontPage) {}

    /** 打招呼, 成功后发出 USER_HEART (对方 uid) 并回调 onGreeted; 失败时提示服务器的消息 */
    private fun greet(uid: String, frontPage: String, onGreeted: () -> Unit) {
        scope.launch {
            val result = userDetailCall { greet(uid, frontPage) }
            // One toast is shown for either outcome. The event and onGreeted follow it only on
            // success.
            AppToast.show(if (result.isSuccess()) "打招呼成功" else result.msg)
            if (result.isSuccess()) {
                LiveEventBus.get<String>("USER_HEART").post(uid)
                onGreeted()
            }
        }
    }

    fun sendHeart(activity: Activity, root: View, uid: String, frontPage: String) =
        sendGreet(activity, root, uid, null, null, frontPage)

    fun currentUser() = userInfo
    fun isVip() = isVipUser()

    fun runIfAllowed(block: () -> Unit) = runAfterCheck(block)

    /** 当前聊天对象的资料 (聊天页加载) */
    var chatProfile: ChatInfoBean? = null
    val imChatResponse get() = chatProfile
    fun getChatResponse() = chatProfile

    /** 当前用户 uid (同 getUserId) */
    fun getUid() = getUserId()
    fun currentUserId() = getUserId()

    /** 已登录时执行, 否则去登录页 */
    fun requireLogin(block: () -> Unit) = runAfterCheck(block)

    /** 打招呼 (动态), 成功后回调 onGreeted */
    fun greetUser(uid: String, frontPage: String, onGreeted: () -> Unit) = greet(uid, frontPage, onGreeted)

    /** 充值页是否打开 (1 打开) */
    var rechargePage = 0
    fun setPage(page: Int) { rechargePage = page }

    /** 购买钻石弹窗状态 (1 打开中) */
    var rechargeStatus = 0
    fun setStatus(status: Int) { rechargeStatus = status }

    // 通话中: 对方 id; 视频通话页是否打开
    private var inCall = false
    /**
     * Written only by setCallingUserId, which setVideoIsLaunch also calls; passing null clears it.
     */
    var callingUid: String? = null
        private set
    var isVideoDialogShow = false

    fun setInCall(value: Boolean) { inCall = value }
    fun setCallingUserId(uid: String?) { callingUid = uid }
    fun setVideoIsLaunch(uid: String?) = setCallingUserId(uid)
    /**
     * The getter of a val named isMale would have the same JVM name as the isMale() function, so
     * it is renamed.
     */
    @get:JvmName("isMaleUser")
    val isMale get() = isMale()
    /**
     * Renamed on the JVM because a getter named getUserId already exists as a function.
     */
    @get:JvmName("userIdValue")
    val userId get() = getUserId()

    // 我的页加载的基础信息; 会员页打开期间的标记
    var baseUserInfo: UserBaseInfoResponse? = null
    fun currentUserInfo() = baseUserInfo
    private var onTrackedPage = false
    fun setOnTrackedPage(value: Boolean) { onTrackedPage = value }
}
