/*
 * Tab title for the older gift panel. It switches its text colour between a normal and a selected
 * colour as the indicator selects and deselects it.
 */
package com.gallarex.say.common.view.gift

import android.content.Context
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/** 旧版礼物面板的分类标题 */
class GiftTabTitleView(context: Context, dialog: GiftDialog) : AppCompatTextView(context), IPagerTitleView {
    /**
     * Colour applied on deselection; it stays 0 until setNormalColor is called.
     */
    private var normalColor = 0
    private var selectedColor = 0

    init {
        gravity = Gravity.CENTER
    }

    /**
     * Applies the colour at once as well as storing it, so an unselected tab shows it before any
     * callback runs.
     */
    fun setNormalColor(color: Int) = setTextColor(color).also { normalColor = color }
    /**
     * Only stored. It takes effect on the next onSelected.
     */
    fun setSelectedColor(color: Int) { selectedColor = color }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
        setTextColor(selectedColor)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        setTextColor(normalColor)
    }
}
