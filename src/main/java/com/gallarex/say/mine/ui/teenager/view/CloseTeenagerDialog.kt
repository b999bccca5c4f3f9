/*
 * Shows a centered popup that collects a password in four code fields to turn teenager mode off.
 * onCreate calls bindViews, which wires the views after the layout is inflated. Entry on the last
 * field passes the code through PasswordCodeUtils.desensitization to closeTeenager, and that
 * callback dismisses the popup before running doAction. The content text carries a clickable reset
 * link, which asks the ViewModel to reset the password when a phone is bound and otherwise shows a
 * bind-phone prompt.
 */
package com.gallarex.say.mine.ui.teenager.view

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.extension.setClickableSpan as setClickSpanText
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import ext.dp2px
import resource.R
import teenager.CloseTeenagerViewModel
import app.pay.UserManager
import utils.PasswordCodeHelper
import utils.PasswordCodeUtils

class CloseTeenagerDialog(activity: FragmentActivity, val doAction: () -> Unit) :
    CenterPopupView(activity) {

    val viewModel: CloseTeenagerViewModel by lazy { CloseTeenagerViewModel() }

    public override fun onCreate() {
        super.onCreate()
        bindViews()
    }

    public override fun getImplLayoutId(): Int = R.layout.dialog_teenager_password

    fun bindViews() {
        // The same layout is shared with OpenTeenagerDialog, which sets this spacer to 12dp
        // instead.
        findViewById<View>(R.id.spaceTop).layoutParams.height = context.dp2px(26f)
        PasswordCodeHelper.focus(findViewById<EditText>(R.id.code1Edit))
        findViewById<TextView>(R.id.dialogTitle).text = context.getString(R.string.dialog_teenager_off_title)
        findViewById<TextView>(R.id.dialogContent).setClickSpanText(
            context.getString(R.string.dialog_teenager_off_content),
            context.getColor(R.color.teenager_reset_highlight),
            context.getString(R.string.dialog_teenager_password_reset),
            click = {
                if (UserManager.instance.isBindPhone()) {
                    // Passes the dialog itself so the ViewModel has a view to work with.
                    viewModel.resetPassword(this@CloseTeenagerDialog)
                } else {
                    // The prompt's confirm action is empty, so it only informs the user.
                    BaseDialog.showBaseDialog(
                        context,
                        content = context.getString(R.string.bind_phone_content),
                        confirmText = context.getString(R.string.bind_phone_button),
                        next = { }
                    )
                }
            })
        val code4Edit = findViewById<PasswordCodeView>(R.id.code4Edit)
        val list = listOf<PasswordCodeView>(
            findViewById(R.id.code1Edit),
            findViewById(R.id.code2Edit),
            findViewById(R.id.code3Edit),
            code4Edit
        )
        // Gives every field the same ordered list of all four. map is used only for this side
        // effect.
        list.map { it.list = list }
        // Only the fourth field starts submission. The popup is dismissed first and then the
        // caller's action runs.
        code4Edit.onDone = {
            viewModel.closeTeenager(PasswordCodeUtils.desensitization(it)) {
                dismiss()
                doAction()
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity, doAction: () -> Unit) {
            // XPopup builds and shows the popup, and onCreate then runs through its lifecycle.
            XPopup.Builder(activity).asCustom(CloseTeenagerDialog(activity, doAction)).show()
        }
    }
}
