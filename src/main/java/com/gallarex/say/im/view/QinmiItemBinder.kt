/*
 * Binds one list row from an IMQinMiItem. The item's unlock code picks the level icon, background
 * and text colour, then the level, title and subtitle text are set. The tvNow label shows only in
 * the current state. The view binding is created on first bind and cached on the holder, so later
 * binds of a recycled holder reuse it.
 */
package com.gallarex.say.im.view

import adapter.BaseAdapter
import android.content.Context
import android.view.View
import appres.R
import com.gallarex.say.common.net.entity.IMQinMiItem
import imbinding.ItemImQinmiBinding

class QinmiItemBinder(
    private val context: Context
) : Function1<BaseAdapter.Holder, Unit> {

    override fun invoke(vh: BaseAdapter.Holder) {
        bindItem(vh)
    }

     fun bindItem(vh: BaseAdapter.Holder) {
        val item = vh.getItemData() as IMQinMiItem
        // The binding is created once through its static bind method, resolved by name
        val binding = vh.binding ?: (ItemImQinmiBinding::class.java.getMethod("bind", View::class.java)
            .invoke(null, vh.itemView) as ItemImQinmiBinding).also { vh.binding = it }
        // Smart-casts the cached binding so the fields below resolve; a holder carrying a binding
        // of another type throws ClassCastException here.
        binding as ItemImQinmiBinding
        // unlock 0 uses the locked icon, and 1 uses the next icon with the same locked background
        // and colours.
        if (item.unlock == 0) {
            binding.ivLevel.setImageResource(R.mipmap.ic_qinmi_locked)
            binding.layoutBg.setBackgroundResource(R.drawable.bg_qinmi_locked)
            binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_locked_text))
            binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_locked_text))
            binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_locked_text))
        } else if (item.unlock == 1) {
            binding.ivLevel.setImageResource(R.mipmap.ic_qinmi_next)
            binding.layoutBg.setBackgroundResource(R.drawable.bg_qinmi_locked)
            binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_locked_text))
            binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_locked_text))
            binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_locked_text))
        } else if (item.unlock == 3) {
            binding.ivLevel.setImageResource(R.mipmap.ic_qinmi_current)
            binding.layoutBg.setBackgroundResource(R.drawable.bg_qinmi_current)
            binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_unlocked_text))
            binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_unlocked_text))
            binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_unlocked_text))
        } else {
            binding.ivLevel.setImageResource(R.mipmap.ic_qinmi_reached)
            binding.layoutBg.setBackgroundResource(R.drawable.bg_qinmi_reached)
            binding.tvLevel.setTextColor(context.getColor(R.color.qinmi_unlocked_text))
            binding.tvTitle.setTextColor(context.getColor(R.color.qinmi_unlocked_text))
            binding.tvSubTitle.setTextColor(context.getColor(R.color.qinmi_unlocked_text))
        }
        binding.tvLevel.text = item.level
        binding.tvTitle.text = item.title
        binding.tvSubTitle.text = item.subTitle
        // Set on every bind, so a recycled row that once showed tvNow hides it again.
        binding.tvNow.visibility = if (item.unlock == 3) android.view.View.VISIBLE else android.view.View.GONE
    }
}
