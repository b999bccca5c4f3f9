package app.buildinfo

import app.R

/**
 * 应用配置与常用资源
 */
object AppConfig {
    /** 腾讯 IM 的 SDKAppID */
    fun getImAppId(): String = "1400000000"

    object DrawableResIds {
        val notificationIcon = R.drawable.ic_notification
    }

    /** 在线客服页面 */
    fun getServiceUrl(): String = SettingsHelper.getHost() + "page/kefu"
}
