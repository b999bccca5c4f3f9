/*
 * Hides the soft keyboard as soon as a finger goes down on the list, then lets RecyclerView handle
 * the touch as usual.
 */
package com.gallarex.say.im.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 聊天面板里的列表：按下时收起软键盘，让列表回到可见区域。
 */
class AutoHidePanelRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        // Only on ACTION_DOWN, so moves don't repeat the hide; the return value always comes from
        // the superclass, leaving scrolling and clicks unchanged.
        if (e?.actionMasked == MotionEvent.ACTION_DOWN) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(windowToken, 0)
        }
        return super.onTouchEvent(e)
    }
}
