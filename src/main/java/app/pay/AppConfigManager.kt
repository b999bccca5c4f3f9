package app.pay

import android.app.Activity
import android.util.Log
import app.home.data.HomeApi
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.util.AppToast
import fate.FateSwitch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import router.Router
import app.buildinfo.SettingsHelper
import java.util.UUID

/**
 * 启动阶段与设备标识
 */
object AppConfigManager {
    enum class LaunchStage { START, AUTHORIZE }

    var stage: LaunchStage? = null
        private set

    fun updateStage(stage: LaunchStage) {
        this.stage = stage
        Log.i("AppConfigManager", "launch stage $stage")
    }

    /** 设备号: 同意隐私后才生成, 之后保持不变 */
    fun getDeviceId(): String = SettingsHelper.getDeviceId() ?: UUID.randomUUID().toString().also {
        SettingsHelper.setDeviceId(it)
    }

    fun getDeviceToken(): String? = SettingsHelper.getDeviceId()

    /** 应用配置: 从服务器加载成功后回调 (同时设置缘分模式开关) */
    fun getAppConfig(scope: CoroutineScope, block: (AppConfigBean) -> Unit) {
        scope.launch {
            val result = runCatching { ApiProvider.create(HomeApi::class.java).appConfig() }.getOrNull()
            result?.data?.takeIf { result.isSuccess }?.let {
                FateSwitch.setEnabled(it.getAmode() == 2)
                block(it)
            }
        }
    }

    fun getAppConfig(block: (AppConfigBean) -> Unit) = getAppConfig(MainScope(), block)

    /** 会员功能: 会员直接执行, 否则提示开通会员 */
    fun checkLimit(activity: Activity, block: () -> Unit) {
        if (UserManager.getInstance().isVipUser()) block()
        else BaseDialog.show(activity, content = "开通会员即可使用该功能", confirmText = "去开通", onConfirm = { Router.navigate("/mine/vip") })
    }

    /** 同 checkLimit, 会员状态先从服务器读取 */
    fun checkLimitAsync(scope: CoroutineScope, block: () -> Unit) {
        scope.launch {
            val user = runCatching { ApiProvider.getUserApi().userInfo() }.getOrNull()?.data
            if (user?.isVip() == true) block() else AppToast.show("开通会员即可使用该功能")
        }
    }
}
