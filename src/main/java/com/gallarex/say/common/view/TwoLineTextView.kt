/*
 * Shows two centred lines: a number on top and a caption underneath. setFirstLineText swaps only
 * the top line and keeps the caption.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 两行居中的文字（上面是数字，下面是说明，例如“12 / 关注”）。布局里的 android:text 用换行分开两行。
 */
class TwoLineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        maxLines = 2
    }

    /** 只换第一行，第二行保持不变。 */
    fun setFirstLineText(first: CharSequence?) {
        // The caption is everything after the first newline, or empty if there is no newline. For
        // example, "12\nFans" keeps "Fans", while "12" alone is replaced entirely by the new first
        // line.
        val second = text?.toString()?.substringAfter('\n', "").orEmpty()
        text = if (second.isEmpty()) first ?: "" else "${first ?: ""}\n$second"
    }
}
