/*
 * Names the active network's transport. It returns NONE when there are no capabilities, WIFI when
 * Wi-Fi is present even alongside cellular, MOBILE for cellular, and OTHER for anything else.
 */
package app.overlay

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * 当前网络类型: WIFI / MOBILE / NONE
 */
object NetworkTypeHelper {
    fun getNetworkType(context: Context): String {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "NONE"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
            else -> "OTHER"
        }
    }
}
