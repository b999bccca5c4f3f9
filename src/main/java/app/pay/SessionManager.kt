package app.pay

import android.content.Context
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.LoginResponse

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
}
