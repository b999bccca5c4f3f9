package app.pay

import android.content.Context
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.LoginResponse
import app.buildinfo.SettingsHelper
import router.Router

/**
 * 登录会话: token 与用户 id
 */
object SessionManager {
    private val prefs
        get() = BaseApplication.instance.getSharedPreferences("session", Context.MODE_PRIVATE)

    fun getToken(): String = prefs.getString("token", "") ?: ""
    fun getUid(): String = prefs.getString("uid", "") ?: ""
    fun isLogin() = getToken().isNotEmpty()

    /** 保存登录结果 */
    fun login(response: LoginResponse) {
        prefs.edit().putString("token", response.token).putString("uid", response.uid).apply()
    }

    /** H5 页面: 相对地址按服务器地址补全, 由网页容器打开 */
    fun openUrl(url: String?) {
        if (url.isNullOrEmpty()) return
        val full = if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
        Router.navigateWithParam("/common/webTranslucent", full)
    }

    fun openPage(url: String?) = openUrl(url)

    /** 打开页面路径 */
    fun navigate(path: String) = Router.navigate(path)
}
