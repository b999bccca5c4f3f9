/*
 * Posts high-importance chat notifications on one channel, and the channel setup and the builder
 * share its id "IM". createNotificationChannel must run before showNotification on Android 8.0 and
 * later, or notifications on that channel are not shown. Tapping a notification opens the class
 * named in showNotification, with the router string as an extra.
 */
package app.pay

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import com.gallarex.say.common.base.BaseApplication
import app.buildinfo.AppConfig
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

object NotificationHelper {
    /**
     * 创建通知渠道（Android 8.0+ 必须）
     */
    fun createNotificationChannel() {
        // Channels exist only from API 26; on older versions NotificationCompat ignores the
        // builder's channel id, so nothing needs to be created there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager =
                BaseApplication.instance.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(
                "IM",
                "\u65b0\u6d88\u606f\u901a\u77e5",
                NotificationManager.IMPORTANCE_HIGH,
            )
            channel.description = "\u804a\u5929/\u97f3\u89c6\u9891\u7b49\u65b0\u6d88\u606f\u901a\u77e5"
            manager.createNotificationChannel(channel)
        }
    }

    @Throws(ClassNotFoundException::class)
    fun showNotification(
        context: Context,
        title: String?,
        content: String,
        notifyId: Int,
        router: String,
    ) {
        // Class.forName throws ClassNotFoundException if the named class is missing, and the
        // @Throws annotation exposes this to Java callers.
        val intent = Intent(context, Class.forName("com.common.SplashActivity"))
        intent.putExtra("router", router)
        // 每条通知使用独立的 requestCode，并刷新 extras，保证点击时带上各自的 router
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, notifyId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        val soundUri: Uri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, "IM")
            .setContentTitle(title)
            .setSmallIcon(AppConfig.DrawableResIds.notificationIcon)
            .setAutoCancel(true)
            .setContentText(content)
            .setPriority(1)
            .setContentIntent(pendingIntent)
            .setDefaults(3)
            .setSound(soundUri)
        // Reusing a notifyId replaces the earlier notification with that id, and the same
        // requestCode means its PendingIntent extras are updated as well.
        NotificationManagerCompat.from(context).notify(notifyId, builder.build())
    }
}
