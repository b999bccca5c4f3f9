/*
 * Lists the payment platforms in a RecyclerView and tracks which one is chosen. setup reads the
 * last saved pay mode, falling back to payMode, and sets the shared selectedIndex to that
 * platform's position. It then picks two columns when both WeChat and Alipay are offered, one
 * column otherwise, and sets no adapter when none of the three known types is present. A tap moves
 * the selection, rebinds both affected rows, reports the type and saves it to PayModeStore for the
 * next setup.
 */
package app.ui.chat

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.buildinfo.AppConfig.BackgroundRes
import app.buildinfo.AppConfig.ButtonResIds
import app.buildinfo.AppConfig.TextColors
import app.overlay.PayModeStore
import app.ui.binding2.ItemPayPlatformBinding
import ext.dp
import com.gallarex.say.common.extension.setTextColorRes
import com.gallarex.say.common.net.entity.Platform
import ui.span.SpacingItemDecoration

class PayPlatformAdapter(val platforms: List<Platform>?,val onSelected: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class PayPlatformViewHolder(val binding: ItemPayPlatformBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            val item = platforms?.get(position)
            with(binding) {
                root.setOnClickListener {
                    select(position)
                    item?.let {
                        onSelected(it.type)
                        PayModeStore.putString("PAY_MODE_KEY", item.type)
                    }
                }
                // Rows are recycled, so the plain background is reset first; a type outside the
                // three branches below keeps only this background.
                val unselectedDrawable = BackgroundRes.pay_item_normal
                itemLayout.setBackgroundResource(unselectedDrawable)
                when (item?.type) {
                    Platform.WECHAT_PAY -> {
                        iconIv.setImageResource(ButtonResIds.ic_pay_wechat)
                        nameTv.text = item?.name
                        nameTv.setTextColorRes(TextColors.pay_name_wechat)
                        val backgroundDrawable = if (selectedIndex == position ) BackgroundRes.pay_item_wechat_selected else unselectedDrawable
                        itemLayout.setBackgroundResource(backgroundDrawable)
                    }
                    Platform.ALI_PAY -> {//支付宝
                        iconIv.setImageResource(ButtonResIds.ic_pay_alipay)
                        nameTv.text = item?.name
                        nameTv.setTextColorRes(TextColors.pay_name_alipay)
                        val backgroundDrawable = if (selectedIndex == position) BackgroundRes.pay_item_alipay_selected else unselectedDrawable
                        itemLayout.setBackgroundResource(backgroundDrawable)
                    }
                    Platform.HONOR_PAY -> {
                        iconIv.setImageResource(ButtonResIds.ic_pay_honor)
                        nameTv.text = item?.name
                        nameTv.setTextColorRes(TextColors.pay_name_honor)
                        // Honor is the only type with its own unselected drawable instead of the
                        // shared one.
                        val backgroundDrawable = if (selectedIndex == position) BackgroundRes.pay_item_honor_selected else BackgroundRes.pay_item_honor_normal
                        itemLayout.setBackgroundResource(backgroundDrawable)
                    }
                }
            }
        }
        /**
         * Rebinding the old row switches it back to its unselected background, and rebinding the
         * new row shows the selected one; tapping the row that is already selected does nothing.
         */
        fun select(position: Int) {
            if (position != selectedIndex) {
                val lastSelectedIndex = selectedIndex
                selectedIndex = position
                notifyItemChanged(lastSelectedIndex)
                notifyItemChanged(selectedIndex)
            }
        }
    }
    companion object {
        /**
         * Lives in the companion object, so every adapter instance shares it and it keeps its
         * value between setup calls. If no saved type matches the list, the previous value stays.
         */
        var selectedIndex = 0
        fun setup(recyclerView: RecyclerView, list: List<Platform>?, payMode: String?, onSelected: (String) -> Unit) {
            if (!list.isNullOrEmpty()) {
                val selectedType = PayModeStore.getString("PAY_MODE_KEY", payMode)
                // Example: for the list [ALI_PAY, WECHAT_PAY] with WECHAT_PAY saved, selectedIndex
                // becomes 1 and the list gets a two-column grid.
                val typeList = list.map { item ->
                    if(item.type == selectedType) {
                        selectedIndex = list.indexOf(item)
                    }
                    item.type
                }
                val contains = typeList.contains(Platform.WECHAT_PAY) && typeList.contains(Platform.ALI_PAY)
                if (contains) {
                    // Removes the spacing decoration from an earlier setup so repeated calls do
                    // not stack spacing.
                    if (recyclerView.itemDecorationCount > 0) recyclerView.removeItemDecorationAt(0)
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
                    recyclerView.addItemDecoration(SpacingItemDecoration(23.dp, false))
                    recyclerView.adapter = PayPlatformAdapter(list, onSelected)
                } else if (typeList.contains(Platform.WECHAT_PAY) || typeList.contains(Platform.ALI_PAY) || typeList.contains(Platform.HONOR_PAY)) {
                    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 1)
                    recyclerView.adapter = PayPlatformAdapter(list, onSelected)
                    // With a single platform (for example only HONOR_PAY) there is nothing to
                    // choose, so its type is reported at once.
                    if(list.size == 1) onSelected(list.first().type)
                }
            }
        }
    }



    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is PayPlatformViewHolder -> holder.bind(position)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val from = LayoutInflater.from(parent.context)
        val binding = ItemPayPlatformBinding.inflate(from, parent, false)
        return PayPlatformViewHolder(binding)
    }
    override fun getItemCount() = platforms?.size ?: 0
}
