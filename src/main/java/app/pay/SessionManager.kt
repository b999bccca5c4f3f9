/*
 * Keeps the login token, the uid and other small values in a private SharedPreferences file named
 * session, which is fetched again on every access. Login state only checks whether the stored
 * token is non-empty, so an empty token from the server still counts as logged out. The object
 * also opens web pages and routes, and shows a one-button dialog on the top tracked activity.
 */
package app.pay

import android.content.Context
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.net.entity.LoginResponse
import app.buildinfo.SettingsHelper
import com.gallarex.say.common.util.AppToast
import router.Router

/**
 * 登录会话: token 与用户 id
 */
object SessionManager {
    private val prefs
        get() = BaseApplication.instance.getSharedPreferences("session", Context.MODE_PRIVATE)

    /**
     * The elvis turns the platform's nullable return into an empty string.
     */
    fun getToken(): String = prefs.getString("token", "") ?: ""
    fun getUid(): String = prefs.getString("uid", "") ?: ""
    fun isLogin() = getToken().isNotEmpty()

    /** 保存登录结果 */
    fun login(response: LoginResponse) {
        // apply writes in the background. A null token or uid removes that key, which then reads
        // back as an empty string.
        prefs.edit().putString("token", response.token).putString("uid", response.uid).apply()
    }

    fun getString(key: String, def: String? = null): String? = prefs.getString(key, def)
    fun putString(key: String, value: String?) = prefs.edit().putString(key, value).apply()
    fun getLong(key: String, def: Long = 0L): Long = prefs.getLong(key, def)
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    fun getInt(key: String, def: Int = 0): Int = prefs.getInt(key, def)
    fun putInt(key: String, value: Int) = prefs.edit().putInt(key, value).apply()
    fun getBoolean(key: String, def: Boolean = false): Boolean = prefs.getBoolean(key, def)

    fun showToast(msg: String?) = AppToast.show(msg)

    /** H5 页面: 相对地址按服务器地址补全, 由网页容器打开 */
    fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        // Example: host "base/" and url "/a" become "base" plus "/a", which gives "base/a". A url
        // without a leading slash passes through unchanged.
        val full = if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
        Router.navigateWithParam("/common/webTranslucent", full)
    }

    fun openPage(url: String?) = openUrl(url)

    /** 打开页面路径 */
    fun navigate(path: String) = Router.navigate(path)

    fun openWebView(url: String?) = openUrl(url)

    /** 提示框: 只有确定按钮 */
    fun showMessage(content: String) {
        // Does nothing when no activity is tracked; the confirm action is empty.
        ActivityStackManager.instance.top()?.let { BaseDialog.showBaseDialog(it, content, "确定") {} }
    }

    fun put(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = put(key, value)
}
