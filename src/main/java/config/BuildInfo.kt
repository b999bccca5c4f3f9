package config

import app.buildinfo.SettingsHelper

/**
 * 任务中心 H5 页面
 */
object BuildInfo {
    fun pageUrl() = SettingsHelper.getHost() + "page/task"
}
