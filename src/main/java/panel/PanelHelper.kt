/*
 * Wraps PanelSwitcher behind a builder whose DSL collects one panel listener, which the built
 * switcher forwards each panel change to.
 */
package panel

import android.view.Window
import android.view.View
import com.effective.android.panel.view.panel.IPanelView

/** 评论弹窗的表情面板切换, 同 PanelSwitcher; 监听在 addPanelListener { onPanel(...) } 中设置 */
class PanelHelper private constructor(val switcher: PanelSwitcher) {
    class Listeners {
        var panel: ((IPanelView?) -> Unit)? = null

        fun onPanel(block: (IPanelView?) -> Unit) {
            panel = block
        }
    }

    class Builder(private val window: Window, private val root: View) {
        private val listeners = Listeners()

        fun addPanelListener(block: Listeners.() -> Unit) = apply { listeners.block() }
        fun setLogEnabled(enabled: Boolean) = this
        /**
         * The forwarding lambda reads listeners.panel only when a change happens, so a later
         * onPanel replaces the one called; with none set, changes are dropped.
         */
        fun build() = PanelHelper(PanelSwitcher.Builder(window, root).addPanelListener { listeners.panel?.invoke(it) }.build())
    }
}
