/*
 * Reads the screen width and the system status bar height from resources, and converts between px
 * and dp. Most other members are extra names that forward to these same readers. The dp version of
 * the status bar height takes no context and uses the application instance instead.
 */
package app.overlay

import android.content.Context
import com.gallarex.say.common.base.BaseApplication

/**
 * 屏幕与状态栏尺寸
 */
object SystemBarInsets {
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun statusBarHeight(context: Context): Int {
        // The platform dimen is looked up by name at run time. getIdentifier returns 0 when it is
        // missing, so the height falls back to 0.
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    /** 状态栏高度, 以 dp 计 (传给 H5 页面) */
    fun getStatusBarHeight(): Int = convertSize(statusBarHeight(BaseApplication.instance).toFloat())

    /** px 转 dp */
    fun convertSize(px: Float): Int =
        (px / BaseApplication.instance.resources.displayMetrics.density + 0.5f).toInt()

    fun getStatusBarHeight(context: Context): Int = statusBarHeight(context)

    fun getScreenWidth(context: Context): Int = screenWidth(context)

    /** dp 转 px */
    fun dpToPx(dp: Float): Int = app.ui.text.DensityUtils.dp(dp)

    fun getHeight(context: Context): Int = statusBarHeight(context)
    fun toPx(dp: Float): Int = dpToPx(dp)
}
