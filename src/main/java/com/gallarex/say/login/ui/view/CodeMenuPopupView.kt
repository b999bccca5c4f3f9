/*
 * Attached popup with a single paste item; tapping it runs the caller's onPaste and then dismisses
 * the popup.
 */
package com.gallarex.say.login.ui.view

import android.content.Context
import app.ui.text.bindClick
import com.lxj.xpopup.core.AttachPopupView
import login.R

/**
 * 验证码格子长按菜单: 粘贴
 */
class CodeMenuPopupView(context: Context, private val onPaste: () -> Unit) : AttachPopupView(context) {

    override fun getImplLayoutId(): Int = R.layout.code_menu

    override fun onCreate() {
        super.onCreate()
        popupImplView.findViewById<android.view.View>(R.id.tv_paste).bindClick {
            onPaste()
            dismiss()
        }
    }
}
