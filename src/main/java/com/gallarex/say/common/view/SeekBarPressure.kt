/*
 * Draws a horizontal track with two round thumbs whose values run from 0 to 100. Values map
 * linearly onto the width left after padding and one radius at each end. A touch picks the nearer
 * thumb and drags it, keeping low at or below high, and reports both values to the listener on
 * every move. setRange sets the values directly and does not notify the listener.
 */
package com.gallarex.say.common.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import kotlin.math.abs

/**
 * 双滑块的范围选择条（例如身高区间）：两个圆点在 0 到 100 之间拖动，拖动时把当前区间报给监听者。
 */
class SeekBarPressure @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    interface OnSeekBarChangeListener {
        fun onProgressChanged(pressure: SeekBarPressure?, min: Double, max: Double)
        fun onStartTrackingTouch()
        fun onStopTrackingTouch()
    }

    private val density = resources.displayMetrics.density
    private val radius = 10 * density
    private val track = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#E5E5E5"); strokeWidth = 3 * density }
    private val active = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6B8B"); strokeWidth = 3 * density }
    private val thumb = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.parseColor("#FF6B8B") }
    private var listener: OnSeekBarChangeListener? = null
    private var low = 0.0
    private var high = 100.0
    private var dragging = 0 // 0 无，1 左，2 右

    fun setOnSeekBarChangeListener(listener: OnSeekBarChangeListener?) {
        this.listener = listener
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The requested height is the thumb diameter plus vertical padding, limited by the
        // parent's spec through resolveSize, then passed on as exact.
        val h = resolveSize((radius * 2 + paddingTop + paddingBottom).toInt(), heightMeasureSpec)
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY))
    }

    private fun start() = paddingLeft + radius
    /**
     * Kept at least 1 so valueOf never divides by zero when the view is narrower than its padding
     * plus both radii.
     */
    private fun span() = (width - paddingLeft - paddingRight - 2 * radius).coerceAtLeast(1f)
    /**
     * With start 20 and span 200, value 50 maps to x 120.
     */
    private fun xOf(value: Double) = (start() + span() * value / 100).toFloat()
    /**
     * An x before the start or past the end clamps to 0 or 100.
     */
    private fun valueOf(x: Float) = ((x - start()) / span() * 100).toDouble().coerceIn(0.0, 100.0)

    override fun onDraw(canvas: Canvas) {
        val cy = height / 2f
        canvas.drawLine(start(), cy, start() + span(), cy, track)
        canvas.drawLine(xOf(low), cy, xOf(high), cy, active)
        canvas.drawCircle(xOf(low), cy, radius, thumb)
        canvas.drawCircle(xOf(high), cy, radius, thumb)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // Ties go to the left thumb. When the thumbs overlap, the left one is picked, and
                // it can only move left until they separate.
                dragging = if (abs(event.x - xOf(low)) <= abs(event.x - xOf(high))) 1 else 2
                // Keeps a scrolling parent from taking over the drag in the middle of the gesture.
                parent?.requestDisallowInterceptTouchEvent(true)
                listener?.onStartTrackingTouch()
                move(event.x)
            }
            MotionEvent.ACTION_MOVE -> move(event.x)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = 0
                listener?.onStopTrackingTouch()
            }
        }
        // Every event is consumed so that later MOVE and UP events keep arriving here.
        return true
    }

    private fun move(x: Float) {
        val v = valueOf(x)
        // With low 30 and high 60, dragging the left thumb to 80 gives low 60: a thumb stops at
        // its partner.
        if (dragging == 1) low = minOf(v, high) else if (dragging == 2) high = maxOf(v, low)
        invalidate()
        listener?.onProgressChanged(this, low, high)
    }

    /** 设置区间 (0 到 100) */
    fun setRange(low: Double, high: Double) {
        // Values are stored as given, without clamping or ordering.
        this.low = low
        this.high = high
        invalidate()
    }
}
