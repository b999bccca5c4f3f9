package helper

import android.view.View

/**
 * 页面内多个 View 共用的点击回调
 */
fun interface ClickListener {
    fun onViewClick(view: View?)
}
