/*
 * Binds sign-in days into rows, and each day's isCheckIn value picks its label, background state
 * and tick: 1 means signed, 2 means today, and any other value is a future day labelled by its
 * position.
 */
package sign

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.SignDayItemBinding
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.net.entity.SignIn

/**
 * "我的"页的七天签到条: 已签、今天与未到的一天
 */
class SignAdapter(private val list: List<SignIn>) : RecyclerView.Adapter<SignAdapter.Holder>() {

    class Holder(val binding: SignDayItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(SignDayItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = list.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val day = list[position]
        holder.binding.apply {
            // For example, the fourth entry with isCheckIn 0 shows 4天, because the label counts
            // from position 0.
            tvDayLabel.text = when (day.isCheckIn) {
                1 -> "已签"
                2 -> "今天"
                else -> "${position + 1}天"
            }
            ivIcon.loadImage(day.pic)
            tvNumText.text = day.numText
            // Every day except signed ones is selected, so today and future days share the
            // selected background.
            bgView.isSelected = day.isCheckIn != 1
            // The stroke shows only for today, and the tick only for signed days.
            vBgStroke1.visibility = if (day.isCheckIn == 2) View.VISIBLE else View.GONE
            ivSigned.visibility = if (day.isCheckIn == 1) View.VISIBLE else View.GONE
        }
    }
}
