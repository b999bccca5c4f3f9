package ext

import android.view.View
import app.ui.text.ClickBinder

/** 防重复点击 */
fun click(view: View, listener: (View) -> Unit) = ClickBinder.bindClick(view, listener)

/** single 为 false 时不忽略重复点击 */
fun click(view: View, single: Boolean, listener: (View) -> Unit) = ClickBinder.bindClick(view, single) { listener(it) }
