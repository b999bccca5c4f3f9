/*
 * One settings row: a title on the left, then a grey content text, then a "›" arrow. Title and
 * content come from the layout's android:text and android:hint. Only the content can be changed
 * later, through setContent.
 */
package com.gallarex.say.common.widget.itemview

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView

/**
 * 设置页的一行：左边标题（布局里的 android:text），右边内容（android:hint，可用 [setContent] 改）和箭头。
 */
class ItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private val titleView = TextView(context)
    private val contentView = TextView(context)

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // Values come back in the order of the requested array, so index 0 is android:text and
        // index 1 is android:hint.
        val a = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))
        titleView.text = a.getText(0)
        contentView.text = a.getText(1)
        // The typed array must be recycled once read, and it is not touched again afterwards.
        a.recycle()
        titleView.setTextColor(Color.parseColor("#333333"))
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        contentView.setTextColor(Color.parseColor("#999999"))
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f)
        // Zero width with weight 1 lets the title take all the space left over, which pushes the
        // content and arrow to the right edge.
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(contentView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        addView(TextView(context).apply {
            text = "›"
            setTextColor(Color.parseColor("#BBBBBB"))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            // Converts 8dp to pixels. At density 2.0 this gives 16px of space before the arrow.
            setPadding((8 * resources.displayMetrics.density).toInt(), 0, 0, 0)
        })
    }

    /** 右侧内容文字，例如“已开启”。 */
    fun setContent(content: CharSequence?) {
        contentView.text = content
    }
}
