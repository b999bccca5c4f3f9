/*
 * Rebuilds a horizontal row of tag labels from any list. Each non-null item gets its own rounded
 * TextView, created fresh on every call.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 首页卡片上的一行标签，每个标签一个圆角小字块。
 */
class TagHomeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    init {
        orientation = HORIZONTAL
    }

    /**
     * 用 [tags] 重建这一行；[highlightFirst] 为 true 时第一个标签用强调色。
     */
    fun setTags(tags: List<*>, highlightFirst: Boolean) {
        // Clearing first makes each call replace the row instead of appending to it.
        removeAllViews()
        val density = resources.displayMetrics.density
        // Nulls are dropped before indexing, so [null, "a"] with highlightFirst true accents "a".
        tags.filterNotNull().forEachIndexed { index, tag ->
            val accent = highlightFirst && index == 0
            addView(TextView(context).apply {
                // Each item's toString becomes the label, so items of any type work.
                text = tag.toString()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                setTextColor(if (accent) Color.WHITE else Color.parseColor("#666666"))
                // The padding is 6dp across and 2dp down in pixels, for example 12 and 4 at
                // density 2.
                setPadding((6 * density).toInt(), (2 * density).toInt(), (6 * density).toInt(), (2 * density).toInt())
                background = GradientDrawable().apply {
                    cornerRadius = 8 * density
                    setColor(if (accent) Color.parseColor("#FF6B8B") else Color.parseColor("#F2F2F2"))
                }
            }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
                // A 4dp end margin spaces the tags, including after the last one.
                marginEnd = (4 * density).toInt()
            })
        }
    }
}
