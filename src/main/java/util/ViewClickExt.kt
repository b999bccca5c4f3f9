package util

import android.view.View
import app.ui.text.ClickBinder

/** 防抖点击: 500ms 内的重复点击忽略 */
fun View.clickWithAntiShake(block: (View) -> Unit) = ClickBinder.bindClick(this, block)

/** 防抖点击 */
fun View.onClick(block: (View) -> Unit) = ClickBinder.bindClick(this, block)
