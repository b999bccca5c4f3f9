/*
 * Returns false from both touch methods, so it neither intercepts nor consumes gestures and never
 * scrolls by touch; events return to its parent.
 */
package com.gallarex.say.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

/**
 * 不响应触摸的列表：只做展示，点击与滑动都交给外层（例如整块可点击的卡片）。
 */
class NoTouchRV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean = false
}
