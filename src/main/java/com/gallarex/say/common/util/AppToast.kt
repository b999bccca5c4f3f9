/*
 * Shows short toasts through the application instance and drops null or blank text; the callback
 * overload runs next even when nothing was shown.
 */
package com.gallarex.say.common.util

import android.widget.Toast
import androidx.annotation.StringRes
import com.gallarex.say.common.base.BaseApplication

/**
 * 短提示, 空文本不显示
 */
object AppToast {
    fun show(msg: String?) {
        if (msg.isNullOrBlank()) return
        Toast.makeText(BaseApplication.instance, msg, Toast.LENGTH_SHORT).show()
    }

    fun show(@StringRes resId: Int) = show(BaseApplication.instance.getString(resId))

    /** 显示后执行 next */
    fun show(msg: String?, next: () -> Unit) = show(msg).also { next() }
}
