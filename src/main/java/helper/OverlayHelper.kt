/*
 * Shows or hides the soft keyboard for a view through InputMethodManager.
 */
package helper

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * 软键盘显示与隐藏
 */
object OverlayHelper {
    fun showKeyboard(view: View) {
        // Requests focus first, then posts, so showSoftInput runs after pending layout, once the
        // view can accept input.
        view.requestFocus()
        view.post {
            (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                .showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    fun hideKeyboard(view: View) {
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** dp 转 px */
    fun dpToPx(dp: Float): Int = app.ui.text.DensityUtils.dp(dp)
}
