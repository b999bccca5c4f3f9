/*
 * Styles spanned text in a fixed color without underline, replacing the default link look. On
 * click it passes a non-empty router string to PermissionEventFactory.route; null or empty does
 * nothing.
 */
package app.ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.pay.PermissionEventFactory

/**
 * 可点击的彩色文字, 点击打开 router
 */
class RouterSpan(private val router: String?, private val color: Int) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (!router.isNullOrEmpty()) PermissionEventFactory.route(router)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
