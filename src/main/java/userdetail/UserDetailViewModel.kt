/*
 * Loads a profile by the uid and ttno set beforehand, both empty by default. A result records the
 * follow state in FollowManager before it reaches the userDetail observers. Several methods here
 * are aliases of one another, and feedNum is a plain stored count.
 */
package userdetail

import app.network.ApiProvider
import app.pay.SessionManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.UserDetailBean
import manager.FollowManager
import unnamed.StateLiveData

/**
 * 用户主页资料: 按 uid 或 ttno 加载
 */
class UserDetailViewModel : BaseViewModel() {
    private val api = ApiProvider.create(UserDetailApi::class.java)
    private val detail = StateLiveData<UserDetailBean>()
    private var uid = ""
    private var ttno = ""
    private var feedNum = 0

    fun userDetail() = detail

    fun setUserId(id: String) {
        uid = id
    }

    fun setUid(id: String) = setUserId(id)

    fun setTtno(no: String) {
        ttno = no
    }

    /** 打开的是当前登录用户自己的主页 */
    fun isSelf() = SessionManager.getUid().let { it.isNotEmpty() && (it == uid || it == ttno) }

    fun loadUserDetail() = request({ api.detail(uid, ttno) }) {
        // The follow state is recorded only when the response carries data.
        it.data?.let { data -> FollowManager.instance.setFollowed(data.uid, data.isFollow) }
        detail.value = it
    }

    fun requestUserDetail() = loadUserDetail()

    fun setFeedNum(n: Int) {
        feedNum = n
    }

    fun updateFeedNum(n: Int) = setFeedNum(n)

    fun feedNum() = feedNum
}
