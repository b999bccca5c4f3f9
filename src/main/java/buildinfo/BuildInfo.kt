/*
 * Builds page URLs by appending fixed paths to the SettingsHelper host; isRelease is the inverse
 * of the DEBUG flag.
 */
package buildinfo

import app.buildinfo.SettingsHelper

/**
 * 运营页面地址
 */
object BuildInfo {
    fun testUrl() = SettingsHelper.getHost() + "page/h5_test"
    fun inviteUrl() = SettingsHelper.getHost() + "page/invite"
    fun contractUrl() = SettingsHelper.getHost() + "page/yzh_contract"
}

/** 是否正式包 */
object AudioPlayer {
    fun isRelease() = !app.buildinfo.BuildInfo.DEBUG
}
