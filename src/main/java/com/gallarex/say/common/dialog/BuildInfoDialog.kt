/*
 * Fills one text view with build and runtime facts, one per line, read from BuildInfo,
 * SettingsHelper and AppConfigManager each time the popup is created.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.TextView
import app.buildinfo.BuildInfo
import app.buildinfo.SettingsHelper
import app.pay.AppConfigManager
import com.lxj.xpopup.core.CenterPopupView
import res.R

/**
 * 构建信息: 包名、版本、渠道、服务器与设备号
 */
class BuildInfoDialog(context: Context) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_build_info

    override fun onCreate() {
        super.onCreate()
        // A null device token shows as "-". The lines are joined with newlines in list order.
        findViewById<TextView>(R.id.build_info_text).text = listOf(
            "包名: ${BuildInfo.APPLICATION_ID}",
            "版本: ${BuildInfo.VERSION_NAME} (${BuildInfo.VERSION_CODE})",
            "渠道: ${SettingsHelper.getChannel()}",
            "服务器: ${SettingsHelper.getHost()}",
            "设备: ${AppConfigManager.getDeviceToken() ?: "-"}",
            "调试: ${BuildInfo.DEBUG}",
        ).joinToString("\n")
    }
}
