/*
 * Shows an orange number after a 16dp icon slot and records the icon address for callers to load.
 * The whole view hides when there is no number to show.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 靓号：靓号图标加号码；没有靓号时整块隐藏。图标地址记在 [iconUrl]，由加载图片的一方填充。
 */
class PrettyNumberView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val icon = ImageView(context)
    private val number = TextView(context)

    var iconUrl: String? = null
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        number.setTextColor(Color.parseColor("#FF9C27"))
        // The icon slot is 16dp square, for example 48px at density 3.
        val size = (16 * resources.displayMetrics.density).toInt()
        addView(icon, LayoutParams(size, size))
        addView(number, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setPrettyNumber(iconUrl: String?, prettyNumber: Any?) {
        this.iconUrl = iconUrl
        // Any value is shown through toString. Null or empty text hides the view, but iconUrl is
        // still recorded.
        val text = prettyNumber?.toString().orEmpty()
        number.text = text
        visibility = if (text.isEmpty()) GONE else VISIBLE
    }
}
