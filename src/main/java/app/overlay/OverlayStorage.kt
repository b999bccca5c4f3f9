/*
 * Stores page hint flags and times in the private overlay SharedPreferences, fetched again on each
 * call. Writes use apply, so they finish asynchronously.
 */
package app.overlay

import android.content.Context
import com.gallarex.say.common.base.BaseApplication

/**
 * 页面提示等本地标记
 */
object OverlayStorage {
    private val prefs
        get() = BaseApplication.instance.getSharedPreferences("overlay", Context.MODE_PRIVATE)

    fun getLong(key: String, def: Long): Long = prefs.getLong(key, def)
    fun putLong(key: String, value: Long) = prefs.edit().putLong(key, value).apply()
    fun putBoolean(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()
}
