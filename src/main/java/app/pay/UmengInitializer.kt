/*
 * Initialises the analytics SDK with the channel from SettingsHelper and the phone device type,
 * and registers the WeChat app id and secret for sharing. WX_APP_ID is a public constant.
 */
package app.pay

import android.content.Context
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import app.buildinfo.SettingsHelper

/**
 * 友盟统计与分享初始化, 微信分享与登录共用同一个 AppID
 */
object UmengInitializer {
    const val WX_APP_ID = "YOUR_WECHAT_APP_ID"

    fun init(context: Context) {
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", SettingsHelper.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, "")
        PlatformConfig.setWeixin(WX_APP_ID, "YOUR_WECHAT_APP_SECRET")
    }
}
