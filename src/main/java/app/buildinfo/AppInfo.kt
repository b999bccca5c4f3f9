package app.buildinfo

/** 服务器给的 H5 地址 */
object AppInfo {
    val config = Config()

    class Config {
        /** 首页 H5: 在它之下返回键直接关闭页面 */
        fun homeUrl(): String = SettingsHelper.getHost().trimEnd('/') + "/page/home"
    }
}
