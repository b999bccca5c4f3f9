package ext

import android.content.Context
import app.ui.text.DensityUtils

/** dp 转 px (通话页的写法) */
fun dp2px(context: Context, dp: Float): Int = DensityUtils.dp(dp)
