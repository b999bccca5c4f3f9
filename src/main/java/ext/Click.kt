package ext

import android.view.View
import app.ui.text.ClickBinder

/** 防重复点击 */
fun click(view: View, listener: (View) -> Unit) = ClickBinder.bindClick(view, listener)
