/*
 * Holds result LiveData for a user's profile page and adds or removes that user from the blacklist
 * through UserDetailApi. The outcome is written onto the isBlack flag of the UserDetailBean passed
 * in.
 */
package userdetail

import app.network.ApiProvider
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.UserDetailBean
import com.gallarex.say.common.util.AppToast
import unnamed.StateLiveData

/**
 * 主页上的动态与拉黑; 拉黑结果也记在资料 bean 上
 */
class FeedViewModel : BaseViewModel() {
    private val api = ApiProvider.create(UserDetailApi::class.java)
    private val feed = StateLiveData<Any>()
    private val feedExtra = StateLiveData<Any>()
    private val block = StateLiveData<Boolean>()
    private val report = StateLiveData<Boolean>()

    fun feedState() = feed

    fun feedExtraState() = feedExtra

    /** 拉黑成功 */
    fun blockResult() = block

    /** 举报成功 */
    fun reportResult() = report

    fun addBlack(bean: UserDetailBean) = request({ api.addBlack(bean.uid) }) {
        if (it.isSuccess()) bean.isBlack = true
        AppToast.show(if (it.isSuccess()) "已加入黑名单" else it.msg)
        // The response is posted whether it succeeded or failed, so observers of blockResult must
        // check it.
        block.value = it
    }

    /**
     * Unlike addBlack, only the bean and a toast reflect the result; blockResult is not posted.
     */
    fun removeBlack(bean: UserDetailBean) = request({ api.removeBlack(bean.uid) }) {
        if (it.isSuccess()) bean.isBlack = false
        AppToast.show(if (it.isSuccess()) "已移出黑名单" else it.msg)
    }
}
