package util

import android.view.View
import app.ui.text.DensityUtils
import app.ui.text.bindClick

/** dp 转 px */
fun dp(value: Number): Int = DensityUtils.dp(value)

/** 点击事件; single 为 true 时忽略 500ms 内的重复点击 */
fun View.setClick(single: Boolean = true, block: (View) -> Unit) =
    if (single) bindClick(block) else setOnClickListener(block)
