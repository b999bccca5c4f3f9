package widget

import android.view.View
import app.ui.text.ClickBinder

/** 防重复点击 */
fun View.clickNoRepeat(block: (View) -> Unit) = ClickBinder.bindClick(this, block)
