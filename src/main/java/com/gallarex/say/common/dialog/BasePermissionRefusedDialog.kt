/*
 * A centered popup telling the user a permission was refused. It shows an image and a message, and
 * its button closes the popup and then runs onGoSettings. The secondary constructors add custom
 * button text, and show builds the popup from string and drawable resources.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import popup.DialogBuilder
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
        // When buttonText is null, the layout's own text stays. The popup is dismissed before the
        // callback runs.
        findViewById<TextView>(R.id.refused_go).apply { buttonText?.let { text = it } }.setOnClickListener {
            dismiss()
            onGoSettings()
        }
    }

    /** 按钮文字 (为空时用布局的文字) */
    private var buttonText: String? = null

    /**
     * buttonText is set after the primary constructor returns, which is still before onCreate
     * reads it.
     */
    constructor(context: Context, message: String, imageRes: Int, buttonText: String, confirmAction: () -> Unit) :
        this(context, message, imageRes, confirmAction) {
        this.buttonText = buttonText
    }

    /**
     * Adapts a view callback: on each click, the lambda receives a View newly built from context.
     */
    constructor(context: Context, message: String, imageRes: Int, buttonText: String, onConfirmClick: (View) -> Unit) :
        this(context, message, imageRes, buttonText, confirmAction = { onConfirmClick(View(context)) })

    companion object {
        fun show(context: Context, @StringRes message: Int, @DrawableRes image: Int, action: () -> Unit) {
            DialogBuilder.DialogBuilderImpl(context)
                .setView(BasePermissionRefusedDialog(context, context.getString(message), image, action)).show()
        }
    }
}
