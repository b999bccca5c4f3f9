/*
 * Binds payment platform entries into rows, styling each by its type string ("wxpay" or "alipay")
 * and showing a marker from the entry's choice flag. Selection lives in the shared entry objects:
 * a tap clears choice on every non-null entry, marks the tapped one, redraws all rows and hands
 * the entry to onItemClick. Helper methods format a price and compare an entry's discount price
 * with the diamond or amount strings given at construction.
 */
package ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.buildinfo.AppConfig
import app.binding4.CheckableRowBinding as ItemPayChannelBinding
import com.gallarex.say.common.net.entity.PlatFormBean
import java.math.RoundingMode
import java.text.DecimalFormat

class PayChannelAdapter(
    private val context: Context,
    val diamond: String? = "",
    val amount: String? = "",
    val data: List<PlatFormBean?>?,
    val onItemClick: (PlatFormBean) -> Unit
) : RecyclerView.Adapter<PayChannelAdapter.PayChannelViewHolder>() {


    @SuppressLint("NotifyDataSetChanged", "SetTextI18n")
    override fun onBindViewHolder(holder: PayChannelViewHolder, position: Int) {
        // A null entry at this position skips binding for the row.
        data?.get(position)?.let { platform ->
            holder.binding.also { binding ->
                when (platform.type) {
                    "wxpay" -> {
                        binding.layoutChannel.setBackgroundResource(AppConfig.DrawableResIds.bgChannelWxpay)
                        binding.ivIcon.setImageResource(AppConfig.ButtonResIds.iconWxpay)
                        binding.tvName.text = context.getString(AppConfig.TextResIds.textWxpay)
                        holder.itemView.isEnabled = true

                    }
                    "alipay" -> {
                        binding.layoutChannel.setBackgroundResource(AppConfig.DrawableResIds.bgChannelAlipay)
                        binding.ivIcon.setImageResource(AppConfig.ButtonResIds.iconAlipay)
                        binding.tvName.text = context.getString(AppConfig.TextResIds.textAlipay)
                        holder.itemView.isEnabled = true
                    }
                }
                // The marker is read from the choice flag that selectItem rewrites, so the rebind
                // after notifyDataSetChanged shows the new selection.
                binding.ivSelected.isSelected = platform.choice
                // The listener is set again on each bind so it captures the entry now at this row.
                holder.itemView.setOnClickListener { v ->
                    selectItem(platform,this,v, binding)
                }
            }
        }
    }

    private fun selectItem(
        platform: PlatFormBean,
        adapter: PayChannelAdapter,
        v: View,
        binding: ItemPayChannelBinding
    ) {
        // 取消所有选择
        adapter.data?.forEach { it?.choice = false }

        // 设置当前选择状态
        platform.choice = true
        // Setting the tapped row's marker directly shows it at once; the full refresh below
        // redraws the other rows with their cleared flags.
        binding.ivSelected.isSelected = platform.choice
        adapter.notifyDataSetChanged()
        // The callback runs after the flags change, so it receives the entry already marked as
        // chosen.
        platform.let(adapter.onItemClick)
    }


    /**
     * Keeps up to two decimals, drops trailing zeros and rounds half up, so 3.456f gives "3.46"
     * and 10f gives "10".
     */
    fun formatPrice(number: Float): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.HALF_UP
        return df.format(number)
    }

    // 判断钻石是否足够支付该渠道价格
    fun isDiamondEnough(bean: PlatFormBean): Boolean {
        // An empty or null diamond value counts as not enough. A price with a dot is compared as a
        // float, otherwise as an integer; price "49.5" against diamond "50" passes.
        if (diamond.isNullOrEmpty()) return false
        if (bean.discountPrice.contains(".")) {
            if (bean.discountPrice.toFloat() > diamond.toInt()) return false
        } else if (bean.discountPrice.toInt() > diamond.toInt()) {
            return false
        }
        return true
    }

    // 判断金额是否足够支付该渠道价格
    fun isAmountEnough(bean: PlatFormBean): Boolean {
        // Each side is parsed as a float or an integer depending on whether it has a dot. Only a
        // strictly greater price fails, so amount "50" with price "50.0" returns true.
        if (amount.isNullOrEmpty()) return false
        if (amount.contains(".")) {
            if (bean.discountPrice.contains(".")) {
                if (bean.discountPrice.toFloat() > amount.toFloat()) return false
            } else if (bean.discountPrice.toInt() > amount.toFloat()) {
                return false
            }
        } else if (bean.discountPrice.contains(".")) {
            if (bean.discountPrice.toFloat() > amount.toInt()) return false
        } else if (bean.discountPrice.toInt() > amount.toInt()) {
            return false
        }
        return true
    }


    /**
     * Inflates with the adapter's context and passes parent only for layout params, without
     * attaching.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PayChannelViewHolder {
        return PayChannelViewHolder(
            ItemPayChannelBinding.inflate(LayoutInflater.from(context), parent, false)
        )
    }

    override fun getItemCount(): Int {
        return data?.size ?: 0
    }

    inner class PayChannelViewHolder(
        val binding: ItemPayChannelBinding
    ) : RecyclerView.ViewHolder(binding.root)
}
