/*
 * Lets the child tagged "small" be dragged inside this layout, and treats a gesture that never
 * passes the touch slop as a tap. A down inside the small view's bounds is intercepted, so the
 * rest of the gesture comes to onTouchEvent. There the view is moved by translation, and a release
 * without dragging fires whichever switch callbacks are set. Setting either callback also puts a
 * click listener on the small view, so performClick switches too.
 */
package com.gallarex.say.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * 通话页的根布局：android:tag="small" 的子 View 是小窗，可以拖动；点一下小窗就交给回调去切换大小画面。
 */
class DragSmallVideoLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    /** 视频通话页的切换回调。 */
    interface SwitchCallback {
        fun switch()
    }

    /** 旧版通话页的切换回调。 */
    interface Callback {
        fun onSwitch()
    }

    /**
     * Both callbacks can be set at once; every switch calls each non-null one.
     */
    private var switchCallback: SwitchCallback? = null
    private var callback: Callback? = null
    /**
     * Compared squared in onTouchEvent against the squared distance, which avoids a square root.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    /**
     * Call after the small child is in the hierarchy: the click listener is attached only if
     * findViewWithTag finds it at this moment.
     */
    fun setCallback(callback: SwitchCallback?) {
        switchCallback = callback
        clickToSwitch()
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
        clickToSwitch()
    }

    /** 无障碍点击 (performClick) 小窗同样切换 */
    private fun clickToSwitch() = smallView()?.setOnClickListener {
        switchCallback?.switch()
        callback?.onSwitch()
    }

    private fun smallView(): View? = findViewWithTag("small")

    @SuppressLint("ClickableViewAccessibility")
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        val small = smallView() ?: return false
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // Hit test in parent coordinates; small.x includes translationX, so the test follows
            // the view after earlier drags.
            val hit = small.isShown && ev.x >= small.x && ev.x <= small.x + small.width &&
                ev.y >= small.y && ev.y <= small.y + small.height
            if (!hit) return false
            downX = ev.x
            downY = ev.y
            dragging = false
            // Returning true on DOWN takes the whole gesture from the small view, so touches never
            // reach its own click listener.
            return true
        }
        return false
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val small = smallView() ?: return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> return true
            MotionEvent.ACTION_MOVE -> {
                val dx = event.x - downX
                val dy = event.y - downY
                // Once past the slop, dragging stays on and later small moves apply too; with a
                // slop of 8 the first move must be more than 8 px from the down point.
                if (dragging || dx * dx + dy * dy > touchSlop * touchSlop) {
                    dragging = true
                    // Clamped so left + translationX stays between 0 and width minus the view's
                    // width, keeping the view inside the parent.
                    small.translationX = (small.translationX + dx)
                        .coerceIn(-small.left.toFloat(), (width - small.right).toFloat())
                    small.translationY = (small.translationY + dy)
                        .coerceIn(-small.top.toFloat(), (height - small.bottom).toFloat())
                    // Moving the anchor makes the next move add only its own delta.
                    downX = event.x
                    downY = event.y
                }
                return true
            }
            MotionEvent.ACTION_UP -> {
                if (!dragging) {
                    switchCallback?.switch()
                    callback?.onSwitch()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
