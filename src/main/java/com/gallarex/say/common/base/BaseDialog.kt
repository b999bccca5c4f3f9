package com.gallarex.say.common.base

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import popup.DialogBuilder
import res.R

/**
 * 确认弹窗: 标题、内容、取消与确定
 */
class BaseDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val onConfirm: () -> Unit,
) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_base

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_title).text = title
        findViewById<TextView>(R.id.tv_content).text = content
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            dismiss()
            onConfirm()
        }
    }

    companion object {
        fun show(context: Context, title: String, content: String, onConfirm: () -> Unit) =
            DialogBuilder.DialogBuilderImpl(context).asCustom(BaseDialog(context, title, content, onConfirm)).show()
    }
}
