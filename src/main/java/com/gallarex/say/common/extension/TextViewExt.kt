package com.gallarex.say.common.extension

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import app.ui.text.ClickableSpanItem

/**
 * 设置文本, 并把 items 中每段文字第一次出现的位置变为可点击的彩色文字
 */
fun TextView.setClickableText(text: String, showUnderline: Boolean, vararg items: ClickableSpanItem) {
    val span = SpannableString(text)
    items.forEach { item ->
        val start = text.indexOf(item.text)
        if (start < 0) return@forEach
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = item.onClick()

            override fun updateDrawState(ds: TextPaint) {
                ds.color = item.color
                ds.isUnderlineText = showUnderline
            }
        }, start, start + item.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = span
    movementMethod = LinkMovementMethod.getInstance()
    highlightColor = 0
}

/** 昵称: 有彩色昵称 (#RRGGBB) 时用该颜色 */
fun TextView.setNickname(text: String?, colorNickname: String?) {
    this.text = text
    colorNickname?.let { runCatching { setTextColor(Color.parseColor(it)) } }
}
