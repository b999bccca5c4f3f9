/*
 * Holds the relative paths of web pages. Callers join them to the host from gethost(); the tests
 * build the agreement URL as host + "page/user_agreement".
 */
package zaltalio

import app.buildinfo.SettingsHelper

/**
 * H5 页面地址: 服务器地址 + 页面路径
 */
object Config {
    const val USER_AGREEMENT = "page/user_agreement"
    const val PRIVACY_POLICY = "page/privacy_policy"
    const val CHILD_PROTECTION = "page/child_protection"
    const val SDK_PRIVACY_POLICY = "page/sdk_privacy_policy"
    const val PHONE_STATE_PERMISSION = "page/phone_state_permission"
    const val PUSH_PERMISSION = "page/push_permission"
    const val STORAGE_PERMISSION = "page/storage_permission"

    /**
     * Read from SettingsHelper on each call, so a host change there is seen here.
     */
    fun gethost(): String = SettingsHelper.getHost()
}
