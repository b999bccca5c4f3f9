package com.gallarex.say.common.extension

import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.text.ClickableSpanItem

/** setClickableText 的数组形式 */
fun TextView.setTextWithSpan(text: String, showUnderline: Boolean, items: Array<ClickableSpanItem>) =
    setClickableText(text, showUnderline, *items)

/** 文字颜色 (颜色资源) */
fun TextView.setTextColorRes(resId: Int) = setTextColor(ContextCompat.getColor(context, resId))
