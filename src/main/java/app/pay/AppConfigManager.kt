package app.pay

import android.util.Log
import app.network.ApiProvider
import com.gallarex.say.common.net.entity.AppConfigBean
import com.gallarex.say.im.ChatApi
import fate.FateSwitch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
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

    /** 应用配置, 从服务器加载成功后回调 (同时设置缘分模式开关) */
    fun getAppConfig(block: (AppConfigBean) -> Unit) {
        MainScope().launch {
            val result = runCatching { ApiProvider.create(ChatApi::class.java).appConfig() }.getOrNull()
            result?.data?.takeIf { result.isSuccess }?.let {
                FateSwitch.setEnabled(it.getAmode() == 2)
                block(it)
            }
        }
    }
}
