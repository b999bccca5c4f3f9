/*
 * Shows a system alert with a text field. On confirm it submits the trimmed text as an invite
 * code, shows a toast, and calls onDone only on success.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.network.ApiProvider
import com.gallarex.say.common.util.AppToast
import kotlinx.coroutines.launch

/**
 * 填写邀请码: 提交成功后回调 onDone
 */
object InputInviteCodeDialog {
    fun show(context: Context, onDone: () -> Unit) {
        val input = EditText(context).apply { hint = "请输入邀请人的ID" }
        // The confirm handler casts context to LifecycleOwner, so context must be an activity or
        // another owner; the request is cancelled with that lifecycle.
        AlertDialog.Builder(context)
            .setTitle("填写邀请码")
            .setView(input)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ ->
                (context as LifecycleOwner).lifecycleScope.launch {
                    val result = runCatching { ApiProvider.getMineApi().fillInviteCode(input.text.toString().trim()) }.getOrNull()
                    // The failure toast uses the server's message, or a network message when the
                    // call threw.
                    AppToast.show(if (result?.isSuccess == true) "填写成功" else result?.msg ?: "网络连接失败, 请稍后重试")
                    if (result?.isSuccess == true) onDone()
                }
            }
            .show()
    }
}
