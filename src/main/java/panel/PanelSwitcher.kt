/*
 * Drives one emotion panel view inside root by toggling its visibility, and reports each change to
 * a single optional listener.
 */
package panel

import android.view.View
import android.view.Window
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.IPanelView
import res.R

/**
 * 输入区的表情面板切换: 开始时收起面板, 点表情按钮 (iv_emotion) 展开或收起, resetState 收起;
 * 每次切换把当前面板 (收起时为 null) 交给监听. 有 PanelSwitchLayout (panel_root) 时由它按各
 * PanelView 的 panel_trigger 切换, 其切换也交给监听
 */
class PanelSwitcher private constructor(root: View, private val listener: ((IPanelView?) -> Unit)?) {
    private val panel: View? = root.findViewById(R.id.panel_emotion)

    init {
        panel?.visibility = View.GONE
        // The toggle reads the current visibility: GONE or INVISIBLE opens, VISIBLE closes.
        // Without a panel_emotion view the check is null != VISIBLE, so each click calls
        // show(true) and reports null.
        root.findViewById<View>(R.id.iv_emotion)?.setOnClickListener { show(panel?.visibility != View.VISIBLE) }
        root.findViewById<PanelSwitchLayout>(R.id.panel_root)?.addOnPanelChangeListener { listener?.invoke(it) }
    }

    private fun show(visible: Boolean) {
        panel?.visibility = if (visible) View.VISIBLE else View.GONE
        // A shown panel that is not an IPanelView is also reported as null.
        listener?.invoke(if (visible) panel as? IPanelView else null)
    }

    fun resetState() {
        // The guard means a panel that is already closed gives no extra null callback.
        if (panel?.visibility == View.VISIBLE) show(false)
    }

    class Builder(window: Window, private val root: View) {
        private var listener: ((IPanelView?) -> Unit)? = null

        /**
         * Setting a listener again replaces the previous one.
         */
        fun addPanelListener(listener: (IPanelView?) -> Unit) = apply { this.listener = listener }
        fun addScrollMeasurer(provider: () -> Int) = this
        fun contentScrollOutsideEnable(enable: Boolean) = this
        fun build() = PanelSwitcher(root, listener)
    }
}
