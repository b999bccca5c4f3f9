/*
 * Shows a bottom sheet with a title, a description and a list of payment channels built from the
 * given beans. Tapping a channel dismisses the sheet first, then turns the channel's type string
 * into an integer code for payTypeCallback. The companion's show closes any dialog it still holds,
 * then opens a new one and remembers it.
 */
package com.gallarex.say.common.dialog

import ui.adapter.PayChannelAdapter
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.gallarex.say.common.net.entity.PayTypeBean
import com.gallarex.say.common.net.entity.PlatFormBean
import com.lxj.xpopup.core.BottomPopupView
import ext.click
import listener.PayTypeCallback
import popup.PopupFactory
import resources.R
import java.lang.ref.SoftReference

class PayTypeDialog(
    val activity: Context,
    val bean: PayTypeBean? = null,
    val list: List<PlatFormBean>?,
    val chooseType: (type: Int) -> Unit = {}
) : BottomPopupView(activity) {
    // By default this forwards each code to chooseType. Replacing it before a tap sends the codes
    // elsewhere, and setting it to null makes a tap only dismiss the sheet.
    var payTypeCallback: PayTypeCallback? = PayTypeCallback { chooseType(it) }
    private lateinit var adapter: PayChannelAdapter

    override fun onCreate() {
        super.onCreate()
        click(findViewById(R.id.bDialogClose), listener = ::onCloseClick)

        // With a null bean, both the title and the description are set to null, so they show no
        // text.
        findViewById<TextView>(R.id.tTitle).text = bean?.title
        findViewById<TextView>(R.id.tPayDesc).text = bean?.content

        val rv = findViewById<RecyclerView>(R.id.rvRecycler)

        rv.layoutManager = LinearLayoutManager(context)
        // The adapter gets the bean's diamond and amount values, the channel list and a tap
        // handler that runs once for each tapped channel.
        adapter = PayChannelAdapter(
            context,
            bean?.diamond, bean?.amount,
            list, { platFormBean ->
                dismiss()
                // wxpay gives 1, alipay 2, diamondExchange 5 and amountExchange 6. Any other type
                // only dismisses, with no callback.
                when (platFormBean.type) {
                    "alipay" -> {
                        payTypeCallback?.onChooseType(2)
                    }
                    "diamondExchange" -> {
                        payTypeCallback?.onChooseType(5)
                    }
                    "amountExchange" -> {
                        payTypeCallback?.onChooseType(6)
                    }
                    "wxpay" -> {
                        payTypeCallback?.onChooseType(1)
                    }
                }
            }
        )
        rv.adapter = adapter
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    override fun dismiss() {
        super.dismiss()
    }

    override fun getImplLayoutId() = R.layout.dlgPayChannel

    companion object {
        /**
         * This one reference is shared by every show call. If the dialog has been collected, get()
         * returns null and no dismiss happens.
         */
        var current: SoftReference<PayTypeDialog>? = null

        fun show(
            context: Context,
            bean: PayTypeBean? = null,
            list: List<PlatFormBean>?,
            chooseType: (type: Int) -> Unit = {}
        ) {
            // Only one pay type dialog is kept open at a time
            current?.get()?.dismiss()
            val dialog = PayTypeDialog(context, bean, list, chooseType)
            PopupFactory.DialogBuilder(context).asCustom(dialog).show()
            // This is stored only after show, so the next show call dismisses this instance.
            current = SoftReference(dialog)
        }
    }
}
