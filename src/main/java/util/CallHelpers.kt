package util

/** 通话页的设置项与悬浮窗设置页 */
typealias CallSettings = app.pay.SessionManager
typealias OverlayPermissionHelper = utils.SettingsNavigator
typealias ConfigPrefs = app.pay.SessionManager
typealias PermissionUtils = utils.SettingsNavigator
typealias ClickUtils = ClickGuard

/** 防重复点击: 两次点击相隔不足 100ms 时忽略后一次 */
object ClickGuard {
    private var last = 0L

    fun isFastClick(): Boolean {
        val now = System.currentTimeMillis()
        val fast = now - last < 100
        last = now
        return fast
    }
}
