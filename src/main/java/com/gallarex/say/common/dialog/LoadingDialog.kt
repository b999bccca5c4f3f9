/*
 * A loading popup with one line of text that an outside tap cannot close. The companion keeps the
 * last shown popup, so show hides any previous one first and hide closes it.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.TextView
import app.R
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import popup.DialogBuilder
import java.lang.ref.WeakReference

/** 加载中提示, 同时只显示一个 */
class LoadingDialog(context: Context, private val text: String) : CenterPopupView(context) {
    override fun getImplLayoutId() = R.layout.dialog_loading

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_loading).text = text
    }

    companion object {
        /**
         * Held weakly, so a popup whose context is gone can be collected; get then returns null
         * and hide does nothing.
         */
        private var current: WeakReference<BasePopupView>? = null

        fun show(context: Context, text: String): BasePopupView {
            hide()
            val popup = DialogBuilder.DialogBuilderImpl(context).dismissOnTouchOutside(false)
                .asCustom(LoadingDialog(context, text)).show()
            current = WeakReference(popup)
            return popup
        }

        fun hide() {
            current?.get()?.dismiss()
            current = null
        }
    }
}
