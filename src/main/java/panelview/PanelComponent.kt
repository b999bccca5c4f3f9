package panelview

import com.effective.android.panel.view.panel.IPanelView

/** 输入区的一个面板 (表情等) */
typealias PanelContract = IPanelView
