/*
 * Turns each string into a tag chip for a flow layout, with the tag background and a text size
 * taken from a dimension resource.
 */
package com.gallarex.say.mine.ui.edit.profession

import android.view.LayoutInflater
import android.view.View
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import itembinding.ItemTagBinding
import res.R

internal class ProfessionTagAdapter(private val activity: EditProfessionActivity, data: List<String>?) : TagAdapter<String?>(
    data
) {

    override fun getView(parent: FlowLayout?, position: Int, s: String?): View {
        // Inflated with no parent, so the FlowLayout adds no layout params here. A new binding is
        // made on every call, and views are never reused.
        val binding = ItemTagBinding.inflate(
            LayoutInflater.from(
                activity.binding.root.context
            )
        )
        binding.tagText.text = s
        binding.tagText.setBackgroundResource(R.drawable.bg_tag)
        // 0 = TypedValue.COMPLEX_UNIT_PX
        binding.tagText.setTextSize(0, binding.tagText.getContext().resources.getDimension(R.dimen.tag_text_size))
        return binding.root
    }
}
