/*
 * Shows confirmation dialogs that send the user to the system settings for notification or overlay
 * permission.
 */
package manager

import android.app.Activity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.mine.ui.permissionset.view.ResultCallback
import utils.SettingsNavigator

/**
 * 引导开启通知与悬浮窗权限
 */
class PermissionGuide private constructor() {

    /**
     * onSuccess fires right after the settings screen is requested, not once the permission is
     * granted. onCancel fires from the negative button.
     */
    fun showNotificationGuide(activity: Activity, callback: ResultCallback) {
        BaseDialog.show(activity, "开启通知", "开启通知权限, 及时收到新消息提醒", "去开启", "取消",
            onPositive = {
                SettingsNavigator.openNotificationSettings(activity)
                callback.onSuccess()
            },
            onNegative = { callback.onCancel() })
    }

    /**
     * Has no callback, and nothing runs when the dialog is cancelled.
     */
    fun showOverlayGuide(activity: Activity) {
        BaseDialog.show(activity, "开启悬浮窗", "开启悬浮窗权限, 来电时可及时接听", "去开启", "取消",
            onPositive = { SettingsNavigator.openOverlaySettings(activity) })
    }

    companion object {
        val guide = PermissionGuide()
    }
}
