/*
 * Wraps the window's insets controller so callers can switch the status bar between light and dark
 * icon appearance.
 */
package insets

import android.view.View
import android.view.Window
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/** 状态栏图标深浅 */
object WindowInsetsHelper {
    /**
     * A new wrapper is built from the window and view on every call; nothing is cached.
     */
    fun controllerFor(window: Window, view: View) = Controller(WindowCompat.getInsetsController(window, view))

    class Controller(private val ctr: WindowInsetsControllerCompat?) {
        /** true: 浅色状态栏 (深色图标) */
        fun setStatusBarDark(light: Boolean) {
            // Does nothing when no controller was obtained.
            ctr?.isAppearanceLightStatusBars = light
        }
    }
}
