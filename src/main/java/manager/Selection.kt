package manager

import android.app.Activity
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.util.AppToast

/** 支付方式 7 (另一家支付 SDK, 这里没有): 提示不可用, 订单保持未支付 */
class Selection {
    fun pay(activity: Activity, data: PayInfoBean) = AppToast.show("暂不支持该支付方式")
}
