/*
 * Asks the server for the latest version in the activity's lifecycle scope and compares its
 * versionCode with the installed one. A higher code opens a BaseDialog whose confirm button opens
 * the download URL through ACTION_VIEW.
 */
package com.gallarex.say.common.dialog

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import app.buildinfo.BuildInfo
import app.buildinfo.SettingsHelper
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.launch

/**
 * 检查更新: 服务器上的版本较新时提示下载; manual 为用户手动检查, 已是最新时也给出提示
 */
object UpdateDialog {
    fun show(activity: FragmentActivity, manual: Boolean) {
        activity.lifecycleScope.launch {
            val result = runCatching { ApiProvider.getMineApi().latestVersion() }.getOrNull()
            val latest = result?.data
            when {
                // Failed, thrown or empty responses stay silent unless manual is true; then a
                // toast shows the server or network message.
                result == null || !result.isSuccess || latest == null -> if (manual) AppToast.show(result?.msg ?: "网络连接失败, 请稍后重试")
                // A relative url starting with / gets the host in front, with the host's trailing
                // slashes trimmed, so exactly one slash joins them.
                latest.versionCode > BuildInfo.VERSION_CODE -> BaseDialog.show(
                    activity, "发现新版本 ${latest.versionName}", latest.content, "立即更新", "以后再说",
                    onPositive = {
                        val url = if (latest.url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + latest.url else latest.url
                        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    })
                manual -> AppToast.show("已是最新版本")
            }
        }
    }
}
