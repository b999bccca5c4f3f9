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

    object ButtonResIds {
        /** ID 标签后的图标 */
        val idTagIcon = R.drawable.ic_id_tag
    }
}
