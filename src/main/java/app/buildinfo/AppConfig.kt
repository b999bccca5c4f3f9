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

    object Keys {
        /** 标题栏高度 (dimen) */
        val navHeight = R.dimen.nav_height
    }

    object ButtonResIds {
        /** ID 标签后的图标 */
        val idTagIcon = R.drawable.ic_id_tag
    }
}
