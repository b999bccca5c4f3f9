/*
 * Builds one user-log request from the event fields the caller supplies plus device, build and
 * network data, then uploads it through the user-log API and returns the API's result.
 */
package app.userlog

import android.os.Build
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.UserLogRequest
import app.pay.AppConfigManager
import app.buildinfo.SettingsHelper
import app.buildinfo.BuildInfo
import app.overlay.NetworkTypeHelper
import app.network.ApiProvider

/**
 * 执行用户日志推送：组装请求参数 → 调用 API。
 *
 * 固定字段（渠道/版本/系统版本/网络/TT UA）通过已有管理类获取，
 * 运行时动态字段（eventId/code/value）由调用方传入。
 */
class UserLogPushAction(
    private val eventId: Int,
    private val code: String,
    private val value: String,
    private val repo: UserLogRepo,
) {
    suspend fun push(): Any? {
        val request = UserLogRequest()

        // 运行时动态字段
        request.deviceToken = AppConfigManager.getDeviceToken() ?: ""
        request.model = Build.MODEL
        // Device identifiers are added only after privacy consent; otherwise those fields keep
        // whatever UserLogRequest sets by default.
        if (SettingsHelper.isPrivacyAgreed()) {
            request.device3 = SettingsHelper.getOaid() ?: ""
            request.device2 = SettingsHelper.getAndroidId() ?: ""
        }
        request.eventId = eventId
        request.code = code
        request.value = value

        // 默认固定字段 - 使用已有管理类
        request.channel = SettingsHelper.getChannel()
        request.osv = BuildInfo.VERSION_NAME
        request.sysV = Build.VERSION.RELEASE
        request.network = NetworkTypeHelper.getNetworkType(BaseApplication.instance)
        request.tt_ua = repo.ttUa

        return ApiProvider.getUserLogApi().uploadUserLog(request)
    }
}
