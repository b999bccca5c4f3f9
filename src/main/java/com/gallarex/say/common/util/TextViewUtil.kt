package com.gallarex.say.common.util

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat

/**
 * 文本中的数字以 colorRes 颜色与 sizePx 字号突出显示
 */
object TextViewUtil {
    fun setStyledText(context: Context, text: String, colorRes: Int, sizePx: Int, onStyled: (CharSequence) -> Unit) {
        val span = SpannableString(text)
        Regex("\\d+").findAll(text).forEach {
            val end = it.range.last + 1
            span.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), it.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            span.setSpan(AbsoluteSizeSpan(sizePx), it.range.first, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        onStyled(span)
    }
}
