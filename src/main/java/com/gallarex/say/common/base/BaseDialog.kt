package com.gallarex.say.common.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * 通用确认弹窗: 标题、内容与确定 / 取消按钮
 */
class BaseDialog private constructor() {
    companion object {
        fun show(
            context: Context,
            title: String,
            content: String,
            positive: String = "确定",
            negative: String = "取消",
            onPositive: () -> Unit = {},
            onNegative: () -> Unit = {},
        ): AlertDialog = AlertDialog.Builder(context)
            .setTitle(title.ifEmpty { null })
            .setMessage(content)
            .setPositiveButton(positive) { _, _ -> onPositive() }
            .setNegativeButton(negative) { _, _ -> onNegative() }
            .show()

        /** 只有一个确定按钮 */
        fun showBaseDialog(context: Context, content: String, confirmText: String, next: () -> Unit): AlertDialog =
            AlertDialog.Builder(context)
                .setMessage(content)
                .setPositiveButton(confirmText) { _, _ -> next() }
                .show()
    }
}
