/*
 * Handles purchases started from a web page. requestPayInfo creates a server order for the goods
 * and maps method 2 to Alipay and anything else to WeChat. It publishes the WeChat params, or the
 * Alipay order string wrapped in a PayInfoBean, to payInfo. pay runs the Alipay SDK off the main
 * thread and reports only whether it returned success. payMethod is plain state that the caller
 * sets and reads.
 */
package web

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.network.ApiProvider
import app.service.WalletApi
import com.alipay.sdk.app.PayTask
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.Platform
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.StateLiveData

/**
 * H5 发起的购买: 按商品与支付方式 (1 微信, 2 支付宝) 向服务器下单, 得到支付参数; 到账以服务器为准
 */
class WebPayViewModel : BaseViewModel() {
    private val payInfo = StateLiveData<PayInfoBean>()
    /**
     * Starts at 0 until updatePayMethod is called.
     */
    private var payMethod = 0

    fun payInfoState() = payInfo
    fun updatePayMethod(method: Int) {
        payMethod = method
    }

    fun currentPayMethod() = payMethod

    fun requestPayInfo(goodsId: String, method: Int) = request({
        ApiProvider.create(WalletApi::class.java)
            .createOrder(goodsId.toIntOrNull() ?: 0, if (method == 2) Platform.ALI_PAY else Platform.WECHAT_PAY)
    }) { res ->
        val order = res.data
        if (!res.isSuccess() || order == null) AppToast.show(res.msg)
        else payInfo.value = ApiResponse.success(order.wechat ?: PayInfoBean(orderInfo = order.alipay))
    }

    /** 支付宝支付, 结果交给 onResult */
    fun pay(activity: Activity, data: PayInfoBean, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            // payV2 blocks, so it runs on IO. onResult gets true only for resultStatus "9000".
            val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(data.orderInfo, true) }
            onResult(result["resultStatus"] == "9000")
        }
    }
}
