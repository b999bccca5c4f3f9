/*
 * Clickable text span that opens its url on tap only when the url is non-empty. Color 0 draws the
 * default link color without an underline; a nonzero color resource draws underlined.
 */
package ui.span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import app.pay.PermissionEventFactory
import app.buildinfo.AppConfig
import com.gallarex.say.common.base.BaseApplication

class LinkSpan(val url: String?, val color: Int = 0) : ClickableSpan() {
    override fun onClick(widget: View) {
        if (!url.isNullOrEmpty()) {
            PermissionEventFactory.openUrl(url)
        }
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.color = BaseApplication.instance.getColor(if (color == 0) AppConfig.ColorResIds.linkDefault else color)
        ds.isUnderlineText = color != 0
    }
}
