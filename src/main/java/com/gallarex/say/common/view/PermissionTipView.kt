/*
 * Shows a top-positioned XPopup card with a title and optional content text. The card closes when
 * the user touches outside it, or on its own six seconds after it is created. show builds and
 * displays the card in one call, and onCreate fills the two text views from the values given to
 * the constructor.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.R

class PermissionTipView(context: Context, val title: String,val content: String?) : BasePopupView(context) {
    override fun onCreate() {
        super.onCreate()
        val titleTv = findViewById<TextView>(R.id.tv_title);
        val contentTv = findViewById<TextView>(R.id.tv_content);
        titleTv.text = title
        contentTv.text = content

        // The delayed dismiss is launched in the popup's own lifecycleScope, 6 × 1000 ms after
        // onCreate.
        lifecycleScope.launch {
            delay(6*1000)
            dismiss()
        }

    }

    override fun getInnerLayoutId(): Int {
        return R.layout.popup_permission_tip
    }

    companion object {
        fun show(context: Context,title: String, content: String?) {
            XPopup.Builder(context)
                .popupPosition(PopupPosition.Top)
                .dismissOnTouchOutside(true)
                .asCustom(PermissionTipView(context, title,content)).show()
        }
    }
}
