/*
 * Counts down once per second on the view's own message queue and shows the remaining seconds
 * while disabled. At the end it restores the text captured at the first start and enables the view
 * again.
 */
package com.gallarex.say.login.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * 验证码的“重新发送”：倒计时期间显示剩余秒数且不可点，结束后恢复原文字。
 */
class CountDownText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    private var idleText: CharSequence? = null
    private var remaining = 0

    private val tick = object : Runnable {
        override fun run() {
            if (remaining <= 0) {
                finishCountDown()
                return
            }
            // Shows the value, then decrements it: startCountDown(3) displays 3s, 2s, 1s and
            // restores on the fourth tick, about three seconds later.
            text = "${remaining}s"
            remaining--
            postDelayed(this, 1000)
        }
    }

    /** 从 [seconds] 秒开始倒数。 */
    fun startCountDown(seconds: Int) {
        removeCallbacks(tick)
        // Captured only once, so a restart mid-countdown doesn't save "5s" as the idle text.
        if (idleText == null) idleText = text
        remaining = seconds
        isEnabled = false
        tick.run()
    }

    private fun finishCountDown() {
        removeCallbacks(tick)
        text = idleText
        isEnabled = true
    }

    override fun onDetachedFromWindow() {
        removeCallbacks(tick)
        super.onDetachedFromWindow()
    }
}
