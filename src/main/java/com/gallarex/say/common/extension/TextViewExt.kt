/*
 * Helpers that set a TextView's text with colored, clickable or highlighted keywords, colored
 * nicknames and a per-minute price. setClickableSpan and setTextWithSpan both pass their items to
 * setClickableText. It builds one SpannableString, attaches a ClickableSpan for each matched item,
 * and then installs the movement method that clicks need.
 */
package com.gallarex.say.common.extension

import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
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

            // This runs whenever the span is drawn, and it replaces the link color and underline
            // the TextView would otherwise apply.
            override fun updateDrawState(ds: TextPaint) {
                ds.color = item.color
                ds.isUnderlineText = showUnderline
            }
        }, start, start + item.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = span
    // Without LinkMovementMethod the ClickableSpan never receives touch events.
    movementMethod = LinkMovementMethod.getInstance()
    // A transparent highlight hides the background tint shown while a span is pressed.
    highlightColor = 0
}

/** 昵称: 有彩色昵称 (#RRGGBB) 时用该颜色 */
fun TextView.setNickname(text: String?, colorNickname: String?) {
    this.text = text
    // Color.parseColor throws on anything but a valid color string. runCatching swallows that, so
    // the current color stays.
    colorNickname?.let { runCatching { setTextColor(Color.parseColor(it)) } }
}

/** 设置文本, 其中 keyword 为可点击的彩色文字 */
fun TextView.setClickableSpan(text: String, color: Int, keyword: String, showUnderline: Boolean = false, click: () -> Unit) =
    setClickableText(text, showUnderline, ClickableSpanItem(color, keyword, click))

/** 设置文本, 其中 keyword 以 color 显示 */
fun TextView.setHighlightText(text: String, color: Int, keyword: String) {
    val span = SpannableString(text)
    val start = text.indexOf(keyword)
    if (start >= 0) span.setSpan(ForegroundColorSpan(color), start, start + keyword.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    this.text = span
}

/** 视频体验卡价格 */
fun TextView.setCardPrice(price: Int) {
    // For price 30 this shows "30钻石/分钟".
    text = "${price}钻石/分钟"
}

fun TextView.showPrice(price: Int) = setCardPrice(price)

/** 昵称: 彩色昵称, bold 为 true 时加粗 */
fun TextView.setNickname(text: String?, colorNickname: String?, bold: Boolean) {
    setNickname(text, colorNickname)
    paint.isFakeBoldText = bold
}
