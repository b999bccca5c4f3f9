/*
 * Shows a bottom sheet with three status rows. On opening, it selects the row that matches the
 * status stored under a key built from the current user's id. Tapping row 1, 2 or 3 passes that
 * number to onStatusChanged and dismisses the sheet. The dialog never writes the stored value
 * itself, and its show method opens a new sheet each time without closing earlier ones.
 */
package com.gallarex.say.common.dialog

import app.pay.SessionManager
import app.pay.UserManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.lxj.xpopup.core.BottomPopupView
import com.noober.background.view.BLLinearLayout
import popup.PopupFactory
import resources.R

class UserStatusDialog(
    val activity: FragmentActivity,
    val onStatusChanged: (index: Int) -> Unit
) : BottomPopupView(activity) {

    override fun onCreate() {
        super.onCreate()

        val status1 = findViewById<BLLinearLayout>(R.id.vStatus1)
        status1.setOnClickListener(::onStatus1Click)
        val status2 = findViewById<BLLinearLayout>(R.id.vStatus2)
        status2.setOnClickListener(::onStatus2Click)
        val status3 = findViewById<BLLinearLayout>(R.id.vStatus3)
        status3.setOnClickListener(::onStatus3Click)

        // The key is made per user, and a missing value counts as 1.
        val currentStatus = SessionManager.getInt(
            "User_Status_Key_" + UserManager.instance.currentUid(), 1
        )
        // Any stored value other than 1 or 2, such as 0 or 7, selects the third row.
        when (currentStatus) {
            1 -> status1.isSelected = true
            2 -> status2.isSelected = true
            else -> status3.isSelected = true
        }
    }

    private fun onStatus1Click(view: View) {
        onStatusChanged(1)
        dismiss()
    }

    private fun onStatus2Click(view: View) {
        onStatusChanged(2)
        dismiss()
    }

    private fun onStatus3Click(view: View) {
        onStatusChanged(3)
        dismiss()
    }

    override fun getImplLayoutId() = R.layout.dlgUserStatus

    companion object {
        fun show(context: FragmentActivity, onStatusChanged: (index: Int) -> Unit) {
            val dialog = UserStatusDialog(context, onStatusChanged)
            PopupFactory.DialogBuilder(context).asCustom(dialog).show()
        }
    }
}
