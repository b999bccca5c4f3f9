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

    /** 聊天输入弹窗的按钮与表情面板 */
    object ViewIds {
        val panel_emotion = R.id.panel_emotion
        val delete_btn = R.id.delete_btn
        val send_btn = R.id.send_btn
        val audio_btn = R.id.audio_btn
    }

    object LayoutResIds {
        val dialog_input_panel = R.layout.panel_input
    }

    /** 照片示例 (清晰近照、上半身照、模糊不清、过于暴露、P图过度) */
    object ButtonResIds {
        /** ID 标签后的图标 */
        val idTagIcon = R.drawable.ic_id_tag

        val ic_photo_clear_closeup = R.mipmap.ic_photo_clear_closeup
        val ic_photo_upper_body = R.mipmap.ic_photo_upper_body
        val ic_photo_blurry = R.mipmap.ic_photo_blurry
        val ic_photo_revealing = R.mipmap.ic_photo_revealing
        val ic_photo_over_edited = R.mipmap.ic_photo_over_edited
    }

    /** 在线客服页面 */
    fun getServiceUrl(): String = SettingsHelper.getHost() + "page/kefu"

    /** 礼物面板的圆点指示器 */
    object ColorIds {
        val indicatorSelected = R.color.indicator_selected
        val indicatorUnselected = R.color.indicator_unselected
    }
}
