/*
 * View helpers for chat and profile screens: bubble backgrounds, colored or partly highlighted
 * text, rounded clipping, square sizing and a status label.
 */
package com.gallarex.say.common.extension

import android.graphics.Color
import android.graphics.Outline
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewOutlineProvider
import android.widget.ImageView
import android.widget.TextView
import app.ui.text.DensityUtils
import com.alvono.manyu.R
import com.gallarex.say.common.net.entity.ImMessageInfo
import image.ImageOptions

/** 消息气泡: 自己的在右 (粉色), 对方的在左 (白色) */
fun TextView.applyMessageInfo(message: ImMessageInfo?) {
    // A null message, or isSelf false, gets the other-side bubble. Padding is 12dp horizontally
    // and 8dp vertically.
    setBackgroundResource(if (message?.isSelf == true) R.drawable.bg_chat_bubble_self else R.drawable.bg_chat_bubble_other)
    val h = DensityUtils.dp(12)
    val v = DensityUtils.dp(8)
    setPadding(h, v, h, v)
}

/** 按 hex 颜色 (#RRGGBB) 显示文字, 颜色无效时保持原色 */
fun TextView.setColoredText(full: String, hex: String?) {
    text = full
    // parseColor throws on null or malformed hex; runCatching swallows that and keeps the previous
    // color.
    runCatching { setTextColor(Color.parseColor(hex)) }
}

fun View.setCornerRadius(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        // Reads the view's size on each outline query, so the rounded rect follows later resizes.
        override fun getOutline(view: View, outline: Outline) = outline.setRoundRect(0, 0, view.width, view.height, radius.toFloat())
    }
    clipToOutline = true
}

/** 显示 text, 其中第一次出现的 highlight 用 color */
fun TextView.setSpanText(text: String, color: Int, highlight: String) {
    val span = SpannableString(text)
    val start = text.indexOf(highlight)
    // An empty highlight would match at 0, so it is skipped. For example, text "abc" with
    // highlight "b" colors range 1 to 2.
    if (highlight.isNotEmpty() && start >= 0) {
        span.setSpan(ForegroundColorSpan(color), start, start + highlight.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    this.text = span
}

/** 心动状态: 1 我心动, 2 对方心动, 3 互相心动 */
fun TextView.setHeartBeatStatus(status: Int?) {
    text = when (status) {
        1 -> "已心动"
        2 -> "对你心动"
        3 -> "互相心动"
        else -> ""
    }
}

/** 宽高都设为 size (像素) */
fun View.setSize(size: Int) {
    // When the view has no layoutParams yet, nothing changes.
    layoutParams = layoutParams?.apply {
        width = size
        height = size
    }
}

/**
 * Converts the options' radius from dp to pixels, then uses the radius-based loadImage.
 */
fun ImageView.loadImage(url: String?, options: ImageOptions) = loadImage(url, DensityUtils.dp(options.radiusDp))
