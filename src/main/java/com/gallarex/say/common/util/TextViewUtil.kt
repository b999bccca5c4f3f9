/*
 * Styles text marked with # pairs and hands the styled result to a callback instead of setting it
 * on a view.
 */
package com.gallarex.say.common.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

/**
 * 文字样式
 */
object TextViewUtil {
    /** text 中 #...# 之间的文字以 colorRes 的颜色、sizePx 的字号显示, 结果交给 block */
    fun setStyledText(context: Context, text: String, @ColorRes colorRes: Int, sizePx: Int, block: (Spanned) -> Unit) {
        val out = SpannableStringBuilder()
        // Splitting on # makes the odd-indexed parts the marked ones, and the # signs themselves
        // are dropped. "a#b#c" gives [a, b, c] and styles only b. An unmatched final # still
        // styles its tail, so "a#b" styles b.
        text.split("#").forEachIndexed { i, part ->
            val start = out.length
            out.append(part)
            if (i % 2 == 1) {
                out.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                out.setSpan(AbsoluteSizeSpan(sizePx), start, out.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        block(out)
    }
}
