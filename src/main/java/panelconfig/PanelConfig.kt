package panelconfig

/**
 * 面板的高度与触发按钮: isOverlay 为 false 时面板不随键盘高度变化
 */
interface PanelConfig {
    val height: Int

    fun isOverlay(): Boolean

    val containerId: Int
}
