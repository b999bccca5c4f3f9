package zaltalio

import app.buildinfo.SettingsHelper

/**
 * H5 页面地址: 服务器地址 + 页面路径
 */
object Config {
    const val USER_AGREEMENT = "page/user_agreement"
    const val PRIVACY_POLICY = "page/privacy_policy"
    const val CHILD_PROTECTION = "page/child_protection"

    fun gethost(): String = SettingsHelper.getHost()
}
