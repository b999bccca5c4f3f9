package app.pay

import android.util.Log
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
}
