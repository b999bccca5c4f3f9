/*
 * Gives short aliases to ClickGuard and SessionManager, and opens the overlay permission settings
 * for an activity.
 */
package app.overlay

import android.app.Activity
import utils.SettingsNavigator

typealias CommonUtils = util.ClickGuard
typealias PrefsHelper = app.pay.SessionManager

/** 悬浮窗权限设置页 */
object PermissionHelper {
    fun openOverlaySetting(activity: Activity) = SettingsNavigator.openOverlaySettings(activity)
}
