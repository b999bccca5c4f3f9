/*
 * Adds the current user ID, the build version name and the channel from settings as extra data to
 * crash reports handled through this callback. linkedMapOf keeps that key order.
 */
package app.buildinfo

import android.content.Context
import app.pay.SessionManager
import com.tencent.bugly.crashreport.CrashReport

/**
 * 崩溃时附带当前用户与版本信息
 */
class CrashHandleCallback(private val context: Context) : CrashReport.CrashHandleCallback() {
    override fun onCrashHandleStart(
        crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?
    ): MutableMap<String, String> = linkedMapOf(
        "uid" to SessionManager.getUid(),
        "version" to BuildInfo.VERSION_NAME,
        "channel" to SettingsHelper.getChannel(),
    )
}
