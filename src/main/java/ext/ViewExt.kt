package ext

import android.content.Context
import android.view.View
import app.overlay.SystemBarInsets
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils

/** dp 转 px */
fun Int.dp2px(): Int = DensityUtils.dp(this)

/** 状态栏高度 (px) */
fun Context.statusBarHeight(): Int = SystemBarInsets.statusBarHeight(this)

/** 防重复点击 */
fun View.singleClick(block: (View) -> Unit) = ClickBinder.bindClick(this, block)
