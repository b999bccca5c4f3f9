/*
 * Pixel conversion and resource helpers. dp and sp2px scale by the system display metrics and
 * round by adding 0.5 before truncating. Most other members forward to these or to the Context and
 * SystemBarInsets lookups.
 */
package app.ui.text

import android.content.Context
import android.content.res.Resources
import androidx.core.content.ContextCompat
import app.overlay.SystemBarInsets

/**
 * 尺寸与资源工具
 */
object DensityUtils {
    fun getString(context: Context, resId: Int): String = context.getString(resId)
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
    fun getStatusBarHeight(context: Context): Int = SystemBarInsets.statusBarHeight(context)
    fun getDimension(context: Context, resId: Int): Float = context.resources.getDimension(resId)

    /** dp 转 px */
    fun dp(value: Number): Int = (value.toFloat() * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * At density 2.75, 10 dp gives 27.5 + 0.5 = 28.0, which truncates to 28 px. Negative values
     * truncate toward zero, so -1 dp at density 2 gives -1.
     */
    fun dp2px(value: Number): Int = dp(value)
    fun dpToPx(value: Number): Int = dp(value)
    fun sp2px(value: Number): Int = (value.toFloat() * Resources.getSystem().displayMetrics.scaledDensity + 0.5f).toInt()
    /**
     * The context is not used here; the system density applies.
     */
    fun dp2px(context: Context, value: Float): Int = dp(value)
    fun text(context: Context, resId: Int): String = getString(context, resId)
    fun color(context: Context, resId: Int): Int = getColor(context, resId)

    /** 链接文字的颜色 */
    fun changeTextStyle(context: Context, resId: Int): Int = getColor(context, resId)

    fun screenWidth(context: Context): Int = app.overlay.SystemBarInsets.screenWidth(context)

    fun dpToPx(context: Context, value: Float): Int = context.dpToPx(value)

    fun statusBarHeight(context: Context): Int = getStatusBarHeight(context)
}
