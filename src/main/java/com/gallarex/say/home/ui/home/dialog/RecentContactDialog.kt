package com.gallarex.say.home.ui.home.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.lxj.xpopup.core.CenterPopupView
import res.R

class RecentContactDialog constructor(
    context: Context,
    val onDeleteItem: () -> Unit = {}
) : CenterPopupView(context), View.OnClickListener {

    override fun getImplLayoutId() = R.layout.recent_contact_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv_delete).setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.tv_delete -> {
                // The delete callback runs before dismiss(); with the default no-op callback, a tap
                // only calls dismiss().
                onDeleteItem.invoke()
                this.dismiss()
            }
        }
    }
}
