/*
 * Loads data for the profile page and exposes it through three state holders: user base info, my
 * info and sign results. Each load goes through the base class's request helper. loadMyInfo chains
 * two requests, refreshing the current user before fetching my info.
 */
package manager

import app.network.ApiProvider
import app.pay.UserManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.MyInfo
import com.gallarex.say.common.net.entity.SignSuccess
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import unnamed.StateLiveData

/**
 * "我的"页数据: 用户基础信息、我的信息与在线状态
 */
class EntertainmentViewModel : BaseViewModel() {
    private val api = ApiProvider.getMineApi()
    private val userInfo = StateLiveData<UserBaseInfoResponse>()
    private val myInfo = StateLiveData<MyInfo>()
    private val sign = StateLiveData<SignSuccess>()

    fun userInfoState() = userInfo
    fun myInfoState() = myInfo
    fun signState() = sign

    fun loadUserInfo() = request({ api.baseInfo() }) {
        // A response without data leaves the cached base user info unchanged, but the response is
        // still published to userInfo.
        it.data?.let { info -> UserManager.instance.baseUserInfo = info }
        userInfo.value = it
    }

    /** 先刷新当前用户资料 (性别、认证状态), 再加载我的信息 */
    fun loadMyInfo() = request({ ApiProvider.getUserApi().userInfo() }) { user ->
        if (user.isSuccess) UserManager.getInstance().updateUserInfo(user.data)
        // Started from inside the first request's callback, so my info is requested only after
        // that callback has run.
        request({ api.myInfo() }) { myInfo.value = it }
    }

    fun setUserStatus(status: Int) = request({ api.setStatus(status) }) {}
}
