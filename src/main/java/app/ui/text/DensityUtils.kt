package app.ui.text

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * 尺寸与资源工具
 */
object DensityUtils {
    fun getString(context: Context, resId: Int): String = context.getString(resId)
    fun getColor(context: Context, resId: Int): Int = ContextCompat.getColor(context, resId)
    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
