package viewmodel

import app.network.ApiProvider
import app.pay.UserManager
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.util.AppToast
import unnamed.StateLiveData

/**
 * 头像上传与实名认证结果确认
 */
class AuthorizationViewModel : BaseViewModel() {
    private val api = ApiProvider.getMineApi()
    private val upload = StateLiveData<Any>()
    private val verify = StateLiveData<Any>()

    fun uploadState() = upload
    fun verifyState() = verify

    fun uploadAvatar(url: String) = request({ api.uploadAvatar(url) }) {
        AppToast.show(if (it.isSuccess) "头像已提交审核" else it.msg)
        upload.value = it
    }

    /** 服务器确认刷脸订单后刷新当前用户资料, 再回调 onVerified */
    fun verifyAgreement(agreementNo: String, onVerified: () -> Unit = {}) = request({ api.certifyResult(agreementNo) }) { result ->
        if (!result.isSuccess) {
            AppToast.show(result.msg)
            verify.value = result
            return@request
        }
        request({ ApiProvider.getUserApi().userInfo() }) { user ->
            if (user.isSuccess) UserManager.getInstance().updateUserInfo(user.data)
            AppToast.show("实名认证成功")
            verify.value = result
            onVerified()
        }
    }
}
