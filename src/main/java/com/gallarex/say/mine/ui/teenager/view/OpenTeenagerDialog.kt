/*
 * Shows a centered popup that collects a password in four code fields to turn teenager mode on. It
 * uses the same layout and field wiring as CloseTeenagerDialog, but sets a 12dp top spacer and
 * sets no title, content or reset link. Entry on the last field sends the processed code to
 * openTeenager, whose callback dismisses the popup and then runs doAction.
 */
package com.gallarex.say.mine.ui.teenager.view

import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.CenterPopupView
import ext.dp2px
import resource.R
import teenager.OpenTeenagerViewModel
import utils.PasswordCodeHelper
import utils.PasswordCodeUtils

class OpenTeenagerDialog(activity: FragmentActivity, val doAction: () -> Unit) :
    CenterPopupView(activity) {

    val viewModel: OpenTeenagerViewModel by lazy { OpenTeenagerViewModel() }

    public override fun onCreate() {
        super.onCreate()
        bindViews()
    }

    public override fun getImplLayoutId(): Int = R.layout.dialog_teenager_password

    fun bindViews() {
        val headBar = findViewById<View>(R.id.spaceTop)
        headBar.layoutParams.height = context.dp2px(12f)
        PasswordCodeHelper.focus(findViewById<EditText>(R.id.code1Edit))
        val code4Edit = findViewById<PasswordCodeView>(R.id.code4Edit)
        val list = listOf<PasswordCodeView>(
            findViewById(R.id.code1Edit),
            findViewById(R.id.code2Edit),
            findViewById(R.id.code3Edit),
            code4Edit
        )
        // Each field receives the full ordered list of all four fields.
        list.map { it.list = list }
        // Submission starts only from the fourth field. The popup is dismissed before doAction
        // runs.
        code4Edit.onDone = {
            viewModel.openTeenager(PasswordCodeUtils.desensitization(it)) {
                dismiss()
                doAction()
            }
        }
    }

    companion object {
        fun show(activity: FragmentActivity, doAction: () -> Unit) {
            XPopup.Builder(activity).asCustom(OpenTeenagerDialog(activity, doAction)).show()
        }
    }
}
