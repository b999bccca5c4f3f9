/*
 * Returns the status bar height for an activity, taken from SystemBarInsets.
 */
package statusbar

import android.app.Activity
import app.overlay.SystemBarInsets

/** 状态栏高度 */
object StatusBarUtils {
    fun getStatusBarHeight(activity: Activity): Int = SystemBarInsets.statusBarHeight(activity)
}
