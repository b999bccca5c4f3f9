/*
 * Wallet identity requests go through BaseViewModel.request, and each writes its response into a
 * LiveData or a toast.
 */
package realname

import androidx.lifecycle.MutableLiveData
import app.network.ApiProvider
import app.service.WalletApi
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BankCardBean
import com.gallarex.say.common.net.entity.TrueNameBean
import com.gallarex.say.common.net.entity.YZHUrlBean
import com.gallarex.say.common.util.AppToast
import unnamed.StateLiveData

/** 提现账户: 实名信息、验证码与银行卡绑定 */
class RealNameViewModel : BaseViewModel() {
    /**
     * Created on the first request, not when the view model is constructed.
     */
    private val api by lazy { ApiProvider.create(WalletApi::class.java) }
    val bankcardState = StateLiveData<BankCardBean>()
    val trueNameState = StateLiveData<TrueNameBean>()
    val contractResult = MutableLiveData<ApiResponse<YZHUrlBean>>()

    fun loadTrueName() = request({ api.trueName() }) { trueNameState.value = it }

    fun sendCode() = request({ api.bankCode() }) { AppToast.show(if (it.isSuccess()) "验证码已发送" else it.msg) }

    fun bindBankCard(phone: String, bankNo: String, name: String, idNo: String) =
        request({ api.bindBank(phone, bankNo, name, idNo) }) { res ->
            bankcardState.value = res
            // 首次绑卡还需签约提现服务协议
            val url = res.data?.contractUrl
            // Every response goes to bankcardState first. contractResult is set only on success
            // with a non-empty contractUrl, so an empty url yields no contract step.
            if (res.isSuccess() && !url.isNullOrEmpty()) contractResult.value = ApiResponse.success(YZHUrlBean(url))
        }
}
