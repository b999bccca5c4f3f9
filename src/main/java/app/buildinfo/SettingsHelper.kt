/*
 * Reads and writes app-wide local settings in the private settings SharedPreferences file. These
 * are the agreement and first-start flags, the server host, the channel, device identifiers and
 * the bag dot flag. The debug checks come from BuildInfo.DEBUG instead, and the Android ID comes
 * from the system secure settings rather than the file.
 */
package app.buildinfo

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import com.gallarex.say.common.base.BaseApplication

/**
 * 本地设置: 隐私同意、启动标记、渠道与服务器地址
 */
object SettingsHelper {
    private const val DEFAULT_HOST = "http://127.0.0.1:8080/"

    /**
     * This is a getter, not a stored field, so every accessor fetches the preferences through
     * BaseApplication.instance at the moment it is called.
     */
    private val prefs: SharedPreferences
        get() = BaseApplication.instance.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** 用户协议与隐私政策共用一个同意标记 */
    @JvmStatic fun isAgreed() = prefs.getBoolean("agreed", false)
    @JvmStatic fun setAgreed(value: Boolean) = prefs.edit().putBoolean("agreed", value).apply()
    @JvmStatic fun isPrivacyAgreed() = isAgreed()

    @JvmStatic fun isAppStarted() = prefs.getBoolean("app_started", false)
    @JvmStatic fun setAppStarted(value: Boolean) = prefs.edit().putBoolean("app_started", value).apply()

    /** 接口服务器地址 */
    @JvmStatic fun getHost(): String = prefs.getString("host", DEFAULT_HOST) ?: DEFAULT_HOST
    /**
     * Unlike the other setters this one uses commit, which writes synchronously and returns
     * whether the write succeeded as a Boolean.
     */
    @JvmStatic fun setHost(value: String) = prefs.edit().putString("host", value).commit()

    @JvmStatic fun getChannel(): String = prefs.getString("channel", "official") ?: "official"
    @JvmStatic fun isDevelopmentDevice() = BuildInfo.DEBUG

    @JvmStatic fun getAndroidId(): String? =
        Settings.Secure.getString(BaseApplication.instance.contentResolver, Settings.Secure.ANDROID_ID)

    @JvmStatic fun getOaid(): String? = prefs.getString("oaid", null)

    @JvmStatic fun getDeviceId(): String? = prefs.getString("device_id", null)
    @JvmStatic fun setDeviceId(value: String) = prefs.edit().putString("device_id", value).apply()

    @JvmStatic fun isDebug() = BuildInfo.DEBUG

    /** 背包红点: 打开背包后不再显示 */
    @JvmStatic fun isBagDotEnabled() = prefs.getBoolean("bag_dot", true)
    @JvmStatic fun setBagDotEnabled(value: Boolean) = prefs.edit().putBoolean("bag_dot", value).apply()
}
