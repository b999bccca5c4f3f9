/*
 * Pulses the icon's alpha between 1 and 0.3 while a voice message plays, and restores full opacity
 * when stopped or detached from the window.
 */
package com.gallarex.say.im.widget

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * 语音消息的播放图标：播放时闪动，停止后恢复原样。
 */
class VoiceAnimView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    private var animator: ObjectAnimator? = null

    val isAnimating: Boolean get() = animator?.isRunning == true

    fun startAnim() {
        // Cancels any running animator first, so repeated starts never stack two animators on the
        // same property.
        stopAnim()
        animator = ObjectAnimator.ofFloat(this, ALPHA, 1f, 0.3f).apply {
            duration = 400
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.REVERSE
            start()
        }
    }

    fun stopAnim() {
        animator?.cancel()
        animator = null
        // cancel leaves alpha wherever the pulse was, so it is set back to 1.
        alpha = 1f
    }

    override fun onDetachedFromWindow() {
        stopAnim()
        super.onDetachedFromWindow()
    }
}
