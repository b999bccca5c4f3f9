package res

import app.buildinfo.AppInfo
import app.buildinfo.SettingsHelper

/** 网页容器用到的 H5 地址 (服务器地址下) */
object AppUrls {
    private fun page(name: String) = SettingsHelper.getHost().trimEnd('/') + "/page/" + name

    /** 会员页: 打开期间 UserManager 标记 */
    fun trackedPageUrl() = page("vip")

    /** 举报提交后显示的页面 */
    fun reportPageUrl() = page("reportResult")

    /** 在它之下返回键直接关闭页面 */
    fun closeOnBackUrl() = AppInfo.config.homeUrl()
}
