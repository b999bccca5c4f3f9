/*
 * Gathers fixed resource IDs (drawables, mipmaps, colors, strings, layouts, view IDs and a dimen)
 * into nested objects, so callers reach them by group name. It also offers two values built on
 * each call: the IM app ID string and the customer service page URL, which is joined to the stored
 * host. Several groups point at the same resource under different names. For example,
 * feed_foreground appears as selectorForeground, image_foreground and video_foreground, and
 * colorProtocolLink appears as both linkColor and linkDefault.
 */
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

        /** 动态图片: 按下的前景与加载中的占位 */
        val selectorForeground = R.drawable.feed_foreground
        val shapePlaceholder = R.drawable.feed_placeholder
        val bgChannelWxpay = R.drawable.bg_pay_wechat
        val bgChannelAlipay = R.drawable.bg_pay_alipay
    }

    /**
     * navHeight is a dimen resource ID from R.dimen, not a string key.
     */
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

        /** 动态的心动: 已打招呼 / 未打招呼 */
        val heartSelected = R.drawable.feed_heart_on
        val heartNormal = R.drawable.feed_heart_off
        /**
         * iconWxpay and ic_pay_wechat point at the same drawable, as do iconAlipay and
         * ic_pay_alipay, so replacing one of those drawables changes both names.
         */
        val iconWxpay = R.drawable.ic_wechat
        val iconAlipay = R.drawable.ic_alipay
        val ic_pay_wechat = R.drawable.ic_wechat
        val ic_pay_alipay = R.drawable.ic_alipay
        val ic_pay_honor = R.drawable.ic_pay_honor

        /** 视频查看器的播放按钮: 播放中 / 已暂停 */
        val playingIcon = R.drawable.ic_record_playing
        val pausedIcon = R.drawable.ic_record_play
    }

    /** 在线客服页面 */
    fun getServiceUrl(): String = SettingsHelper.getHost() + "page/kefu"

    /** 动态图片与视频的前景和占位 */
    object DrawableRes {
        /**
         * All three reuse the feed drawables behind DrawableResIds.selectorForeground and
         * shapePlaceholder, so image and video rows share one pressed foreground.
         */
        val image_foreground = R.drawable.feed_foreground
        val video_foreground = R.drawable.feed_foreground
        val shape_f1f1f1_10 = R.drawable.feed_placeholder
    }

    /** 充值与支付 */
    object Colors {
        val linkColor = R.color.colorProtocolLink
        val textColor = R.color.wallet_text
    }

    object Layouts {
        val buyDiamondList = R.layout.buy_diamond_list
        val earningsRule = R.layout.earnings_rule
    }

    object TextResIds {
        val payFailed = R.string.pay_failed
        val textWxpay = R.string.wechat_pay
        val textAlipay = R.string.alipay_pay
    }

    object ColorResIds {
        val linkDefault = R.color.colorProtocolLink
    }

    object BackgroundRes {
        /**
         * pay_item_normal and pay_item_honor_normal both map to bg_pay_item, while each selected
         * state has its own drawable. Two of those selected drawables are also
         * DrawableResIds.bgChannelWxpay and bgChannelAlipay.
         */
        val pay_item_normal = R.drawable.bg_pay_item
        val pay_item_wechat_selected = R.drawable.bg_pay_wechat
        val pay_item_alipay_selected = R.drawable.bg_pay_alipay
        val pay_item_honor_selected = R.drawable.bg_pay_honor
        val pay_item_honor_normal = R.drawable.bg_pay_item
    }

    object TextColors {
        val pay_name_wechat = R.color.pay_wechat
        val pay_name_alipay = R.color.pay_alipay
        val pay_name_honor = R.color.pay_honor
    }

    /** 礼物面板的圆点指示器 */
    object ColorIds {
        val indicatorSelected = R.color.indicator_selected
        val indicatorUnselected = R.color.indicator_unselected

        /** 性别年龄标签的文字: 男 / 女 */
        val sexTrueText = R.color.sex_male_text
        val sexFalseText = R.color.sex_female_text
    }

    object LayoutIds {
        val videoPopup = R.layout.video_popup
    }

    /** 性别年龄标签的背景: 男 / 女 */
    object DrawableIds {
        val sexTrueBackground = R.drawable.bg_sex_male
        val sexFalseBackground = R.drawable.bg_sex_female
    }
}
