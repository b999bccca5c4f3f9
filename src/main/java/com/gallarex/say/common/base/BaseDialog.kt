/*
 * A confirmation popup built from one layout, holding a title, body text and two buttons, plus a
 * set of companion show overloads. Every overload ends in one of two builders. Each builder wraps
 * a new BaseDialog in DialogBuilder and shows it. The overloads differ only in argument order,
 * defaults and how nullable callbacks become empty lambdas. An empty title or cancel text hides
 * that view, while the confirm button keeps the visibility the layout gives it.
 */
package com.gallarex.say.common.base

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import app.R
import com.lxj.xpopup.core.CenterPopupView
import popup.DialogBuilder

/**
 * 通用确认弹窗: 标题、内容与左右两个按钮; 空文字的标题或按钮不显示.
 * 按钮先回调 onCancel / onConfirm, 再回调带弹窗与按钮的 onCancelClick / onConfirmClick, autoDismiss 时随后关闭.
 */
open class BaseDialog(
    context: Context,
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val confirmText: String,
    private val cancelable: Boolean,
    private val autoDismiss: Boolean,
    private val onCancel: () -> Unit,
    private val onConfirm: () -> Unit,
    private val onCancelClick: (BaseDialog?, View?) -> Unit,
    private val onConfirmClick: (BaseDialog, View) -> Unit,
) : CenterPopupView(context) {

    /**
     * The layout must contain dialog_title, dialog_content, dialog_cancel and dialog_confirm,
     * which onCreate looks up through popupImplView.
     */
    override fun getImplLayoutId() = R.layout.base_dialog

    override fun onCreate() {
        // When cancelable is false, outside taps and the back key stop closing the popup, so only
        // a button with autoDismiss, or code, can close it. When it is true, the flags keep their
        // defaults.
        if (!cancelable) {
            dismissOnTouchOutside = false
            dismissOnBackPressed = false
        }
        val view = popupImplView
        // An empty title collapses the title row. For example, the content-only show overload
        // passes "", so only the body and buttons appear.
        view.findViewById<TextView>(R.id.dialog_title).apply { text = title; isVisible = title.isNotEmpty() }
        view.findViewById<TextView>(R.id.dialog_content).text = content
        view.findViewById<TextView>(R.id.dialog_cancel).apply {
            text = cancelText
            // An empty cancelText hides the button, which is how single-button variants such as
            // showBaseDialog work; the confirm button has no such check.
            isVisible = cancelText.isNotEmpty()
            setOnClickListener {
                // The order is fixed: first the no-argument callback, then the one that gets this
                // dialog and the clicked view, then the optional dismiss. If a callback throws,
                // the later steps do not run.
                onCancel()
                onCancelClick(this@BaseDialog, it)
                // With autoDismiss false the popup stays open after a click, and something must
                // dismiss it, for example through the dialog reference passed to the click
                // callbacks.
                if (autoDismiss) dismiss()
            }
        }
        view.findViewById<TextView>(R.id.dialog_confirm).apply {
            text = confirmText
            setOnClickListener {
                onConfirm()
                onConfirmClick(this@BaseDialog, it)
                if (autoDismiss) dismiss()
            }
        }
    }

    companion object {
        /**
         * The untitled variant forwards an empty title, so the title view is hidden; the button
         * texts default to 取消 and 确定.
         */
        fun show(
            context: Context,
            content: String,
            cancelText: String = "取消",
            confirmText: String = "确定",
            onCancel: () -> Unit = {},
            onConfirm: () -> Unit = {},
        ) = show(context, "", content, cancelText, confirmText, onCancel, onConfirm)

        fun show(context: Context, title: String, content: String, onConfirm: () -> Unit) =
            show(context, title, content, "取消", "确定", {}, onConfirm)

        /**
         * The positional base builder is always cancelable and auto-dismissing, with no-op view
         * callbacks. Its argument order puts the negative text before the positive text.
         */
        fun show(
            context: Context,
            title: String,
            message: String,
            negativeText: String,
            positiveText: String,
            onNegativeClick: () -> Unit,
            onPositiveClick: () -> Unit,
        ) = DialogBuilder.DialogBuilderImpl(context)
            .setView(
                BaseDialog(context, title, message, negativeText, positiveText, true, true,
                    onNegativeClick, onPositiveClick, { _, _ -> }, { _, _ -> })
            )
            .show()

        /** 同上, 按钮用 positive / negative 命名 (可空回调以与上面的写法区分) */
        @JvmName("showPositiveFirst")
        fun show(
            context: Context,
            title: String,
            content: String,
            positive: String = "确定",
            negative: String = "取消",
            onPositive: (() -> Unit)? = null,
            onNegative: (() -> Unit)? = null,
        ) = show(context, title, content, negative, positive, onNegative ?: {}, onPositive ?: {})

        /** 只有一个确定按钮 */
        fun showBaseDialog(context: Context, content: String, confirmText: String, next: () -> Unit) =
            show(context, "", content, "", confirmText, {}, next)

        /** 通话页的确认弹窗: 按名字传按钮文字与回调; cancelable 为 false 时点外部与返回键不关闭 */
        fun show(
            context: Context,
            title: String,
            content: String,
            confirmText: String = "确定",
            cancelText: String = "",
            autoDismiss: Boolean = true,
            cancelable: Boolean = true,
            onConfirm: () -> Unit = {},
            onCancel: () -> Unit = {},
        ) = DialogBuilder.DialogBuilderImpl(context)
            .setView(BaseDialog(context, title, content, cancelText, confirmText, cancelable, autoDismiss,
                onCancel, onConfirm, { _, _ -> }, { _, _ -> }))
            .show()

        /** 旧视频页的写法: okText 的按钮执行 onOk, cancelText 的按钮执行 onCancel */
        @JvmName("showOkCancel")
        fun show(
            context: Context, title: String, content: String, okText: String = "确定", cancelText: String = "",
            canceledOnTouchOutside: Boolean = true, showNonRemindControl: Boolean = false,
            onOk: (() -> Unit)? = null, onCancel: (() -> Unit)? = null,
        ) = show(context, title, content, confirmText = okText, cancelText = cancelText,
            cancelable = canceledOnTouchOutside, onConfirm = onOk ?: {}, onCancel = onCancel ?: {})

        /** confirmText 的按钮执行 confirmAction, 另一个按钮关闭弹窗 */
        fun showDialog(
            context: Context, title: String, content: String, confirmText: String, cancelText: String,
            isShowWhiteBg: Boolean = true, confirmAction: () -> Unit,
        ) = show(context, title, content, confirmText = confirmText, cancelText = cancelText, onConfirm = confirmAction)

        /**
         * Routes to the named-argument builder with autoDismiss on, passing the texts by name so
         * their positional order does not matter.
         */
        fun showConfirm(
            owner: Context, title: String, message: String, cancelText: String, confirmText: String,
            cancelOnTouchOutside: Boolean, cancelable: Boolean, onConfirm: () -> Unit,
        ) = show(owner, title, message, confirmText = confirmText, cancelText = cancelText, cancelable = cancelable, onConfirm = onConfirm)
        /** 取消与确认两个按钮, 点外部与返回键不关闭 */
        fun showConfirmDialog(
            context: Context, title: String, content: String, cancelText: String, confirmText: String,
            onCancel: () -> Unit = {}, onConfirm: () -> Unit = {},
        ) = show(context, title, content, confirmText = confirmText, cancelText = cancelText, cancelable = false,
            onConfirm = onConfirm, onCancel = onCancel)

        /** 标题 message、一个确认按钮 confirmButton */
        fun show(
            context: Context, message: String, content: String, confirmButton: String, cancelable: Boolean,
            onConfirm: () -> Unit,
        ) = show(context, message, content, confirmText = confirmButton, cancelable = cancelable, onConfirm = onConfirm)
    }
}
