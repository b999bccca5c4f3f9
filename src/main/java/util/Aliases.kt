/*
 * Gives ClipboardHelper, SessionManager and SettingsNavigator alternate names.
 */
package util

/** 剪贴板、键值存储与系统设置页的另一些名字 */
typealias ClipboardUtils = app.overlay.ClipboardHelper
typealias KvStore = app.pay.SessionManager
typealias AppSettingsNavigator = utils.SettingsNavigator
