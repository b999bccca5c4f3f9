/*
 * Passes one done callback to every direct PhoneCodeView child; other children and nested views
 * are skipped, and cells added later get no callback.
 */
package com.gallarex.say.login.ui.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * 一排验证码格子 (布局里的 PhoneCodeView): 填满时把整串验证码交给 [setOnDone] 的回调
 */
class CodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun setOnDone(block: (code: String) -> Unit) {
        for (i in 0 until childCount) (getChildAt(i) as? PhoneCodeView)?.onDone = block
    }
}
