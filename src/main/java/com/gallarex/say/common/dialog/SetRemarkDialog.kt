/*
 * A popup for editing the remark on a user. It prefills the current remark and sends the trimmed
 * text on confirm. On success it shows a toast, posts a Remark on the USER_SET_REMARK bus and
 * closes. A failed call only shows the server message and keeps the popup open for another try.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.View
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.CenterPopupView
import kotlinx.coroutines.launch
import popup.DialogBuilder
import res.R
import userdetail.userDetailCall

/**
 * 设置备注: 保存后发出 USER_SET_REMARK; 空备注即取消备注
 */
class SetRemarkDialog(context: Context, private val uid: String, private val remark: String?) : CenterPopupView(context) {

    override fun getImplLayoutId() = R.layout.dialog_set_remark

    override fun onCreate() {
        super.onCreate()
        val edit = findViewById<EditText>(R.id.et_remark)
        edit.setText(remark.orEmpty())
        findViewById<View>(R.id.tv_cancel).setOnClickListener { dismiss() }
        findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // The text is trimmed, so input of only spaces becomes empty and is sent as clearing
            // the remark.
            val text = edit.text.toString().trim()
            lifecycleScope.launch {
                val result = userDetailCall { setRemark(uid, text) }
                if (!result.isSuccess()) {
                    AppToast.show(result.msg)
                    return@launch
                }
                AppToast.show(if (text.isEmpty()) "已取消备注" else "备注已保存")
                // The second Remark argument marks removal; it is true exactly when the trimmed
                // text is empty.
                LiveEventBus.get<Remark>("USER_SET_REMARK").post(Remark(uid, text.isEmpty(), text))
                dismiss()
            }
        }
    }

    companion object {
        fun show(context: Context, uid: String, remark: String?) =
            DialogBuilder.DialogBuilderImpl(context).asCustom(SetRemarkDialog(context, uid, remark)).show()
    }
}
