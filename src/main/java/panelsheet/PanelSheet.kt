/*
 * The builder collects panel listeners and, at build time, registers each one on root as a
 * PanelSwitchLayout; the returned PanelSheet holds no state.
 */
package panelsheet

import android.view.View
import android.view.Window
import com.effective.android.panel.view.PanelSwitchLayout
import com.effective.android.panel.view.panel.IPanelView

/**
 * 输入面板的切换: root 为 PanelSwitchLayout, 面板打开或关闭 (null) 时通知监听者
 */
class PanelSheet private constructor() {

    class Builder(private val window: Window, private val root: View) {
        private val listeners = mutableListOf<(IPanelView?) -> Unit>()

        fun addPanelListener(listener: (IPanelView?) -> Unit) = apply { listeners.add(listener) }

        fun setLogEnabled(enabled: Boolean) = this

        fun build(): PanelSheet {
            // Listeners are registered in the order added, and root must be a PanelSwitchLayout or
            // the cast throws ClassCastException. Listeners added after build are not registered.
            listeners.forEach { l -> (root as PanelSwitchLayout).addOnPanelChangeListener { l(it) } }
            return PanelSheet()
        }
    }
}
