/*
 * Three no-argument callbacks, each opening one agreement page by appending its path constant to
 * the host returned by Config.gethost().
 */
package com.gallarex.say.mine.ui.about.view

import app.pay.SessionManager
import zaltalio.Config

/** 关于页的协议链接: 用户协议、隐私政策、儿童个人信息保护规则 */
object UserAgreementLink : () -> Unit {
    override fun invoke() = SessionManager.openUrl(Config.gethost() + Config.USER_AGREEMENT)
}

object PrivacyPolicyLink : () -> Unit {
    override fun invoke() = SessionManager.openUrl(Config.gethost() + Config.PRIVACY_POLICY)
}

object ChildProtectionLink : () -> Unit {
    override fun invoke() = SessionManager.openUrl(Config.gethost() + Config.CHILD_PROTECTION)
}
