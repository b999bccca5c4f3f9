/*
 * A callable action that opens the app's settings page through SettingsNavigator, and does nothing
 * when the context is not an Activity.
 */
package app.call

import android.app.Activity
import android.content.Context
import utils.SettingsNavigator

/** 权限被拒后的 "去设置": 打开应用详情页 */
class PermissionRefusedAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        (context as? Activity)?.let { SettingsNavigator.openAppSettings(it) }
    }
}
