package utils

import android.content.Context
import androidx.core.app.NotificationManagerCompat

/**
 * 权限状态
 */
object PermissionUtils {
    fun isNotificationEnabled(context: Context) = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
