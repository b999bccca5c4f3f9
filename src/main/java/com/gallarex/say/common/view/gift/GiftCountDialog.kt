/*
 * Shows a popup list of count values and reports the one the user picks. On construction it wraps
 * itself in a FullScreenDialog whose window is a panel type, unless the superclass already
 * provided a dialog. onCreate binds the inflated layout and fills a vertical RecyclerView with the
 * counts in the given order, divided by a drawable line. Picking a row calls the optional listener
 * and then closes the popup.
 */
package com.gallarex.say.common.view.gift

import android.content.Context
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CountDialogBinding
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.widget.SmartDivider
import adapter.CountAdapter
import com.lxj.xpopup.core.FullScreenDialog
import res.R

class GiftCountDialog(context: Context,private val list:List<Int>, private val selectListener: ((count:Int) -> Unit)?) : AttachPopupView(context) {

    init {
        // The hosting dialog is built only when none exists yet. The panel window type keeps it
        // attached above its application window.
        if (dialog == null) {
            dialog = FullScreenDialog(getContext()).setContent(this)
            dialog.window?.setType(WindowManager.LayoutParams.TYPE_APPLICATION_PANEL)
        }
    }
    private lateinit var binding:CountDialogBinding
    override fun getImplLayoutId() = R.layout.count_dialog


    override fun onCreate() {
        super.onCreate()
        // popupImplView exists only after super.onCreate() inflates getImplLayoutId(). binding is
        // lateinit, so reading it before this line throws.
        binding = CountDialogBinding.bind(this.popupImplView)

        // The listener gets the chosen value before the popup closes. When the listener is null, a
        // tap only dismisses the popup.
        binding.rvCount.adapter = CountAdapter(list){
            selectListener?.invoke(it)
            dismiss()
        }
        binding.rvCount.addItemDecoration(SmartDivider(binding.rvCount.context,LinearLayoutManager.VERTICAL).apply {

            ContextCompat.getDrawable(binding.rvCount.context,R.drawable.count_divider)?.let { setDrawable(it) }
        })
        binding.rvCount.layoutManager = LinearLayoutManager(binding.rvCount.context,RecyclerView.VERTICAL,false)
    }

    override fun onDismiss() {

    }
}
