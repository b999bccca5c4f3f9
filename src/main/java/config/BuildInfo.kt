package config

import app.buildinfo.SettingsHelper

/**
 * 任务中心 H5 页面
 */
object BuildInfo {
    fun pageUrl() = SettingsHelper.getHost() + "page/task"

    /** 通话弹窗的提示、须知是否还显示 (SessionManager 的键) */
    fun tipKey() = "CALL_TIP_SHOW"
    fun noticeKey() = "CALL_NOTICE_SHOW"
}
