package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import res.R

/**
 * 权限被拒绝的提示: 说明、图示与去设置
 */
class BasePermissionRefusedDialog(
    context: Context,
    private val message: String,
    private val imageRes: Int,
    private val onGoSettings: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_permission_refused

    override fun onCreate() {
        super.onCreate()
        findViewById<ImageView>(R.id.refused_image).setImageResource(imageRes)
        findViewById<TextView>(R.id.refused_text).text = message
        findViewById<TextView>(R.id.refused_go).setOnClickListener {
            dismiss()
            onGoSettings()
        }
    }
}
