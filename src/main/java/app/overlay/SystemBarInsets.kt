package app.overlay

import android.content.Context

/**
 * 屏幕与状态栏尺寸
 */
object SystemBarInsets {
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun statusBarHeight(context: Context): Int {
        val id = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) context.resources.getDimensionPixelSize(id) else 0
    }

    fun getStatusBarHeight(context: Context): Int = statusBarHeight(context)
}
