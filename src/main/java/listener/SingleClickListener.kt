package listener

import android.view.View

/** 防重复点击的点击回调, 见 attachTo */
interface SingleClickListener {
    fun onSingleClick(view: View?)
}
