package app.pay

import android.util.Log
import app.buildinfo.SettingsHelper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import com.alibaba.android.arouter.facade.Postcard
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.common.net.entity.UserConfigBean
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import router.Router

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
        loadAppConfig()
    }

    /** 设备号: 同意隐私后才生成, 之后保持不变 */
    fun getDeviceId(): String = SettingsHelper.getDeviceId() ?: UUID.randomUUID().toString().also {
        SettingsHelper.setDeviceId(it)
    }

    fun getDeviceToken(): String? = SettingsHelper.getDeviceId()

    private var appConfig: AppConfigBean? = null
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** 已加载的应用配置, 启动时加载 */
    fun getAppConfig(): AppConfigBean? = appConfig

    fun loadAppConfig() {
        scope.launch {
            runCatching { ApiProvider.getMineApi().appConfig() }
                .onSuccess { if (it.isSuccess) appConfig = it.data }
                .onFailure { Log.w("AppConfigManager", "app config failed", it) }
        }
    }

    /** 用户配置, 成功后回调 */
    fun fetchUserConfig(owner: LifecycleOwner, block: (UserConfigBean) -> Unit) {
        owner.lifecycleScope.launch {
            val result = runCatching { ApiProvider.getMineApi().userConfig() }.getOrNull()
            result?.data?.takeIf { result.isSuccess }?.let(block)
        }
    }

    /** 充值页 */
    fun recharge(block: (Postcard) -> Unit) = Router.to("/wallet/topup") { block(this) }
}
