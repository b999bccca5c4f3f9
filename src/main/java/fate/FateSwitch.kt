package fate

/**
 * 缘分模式开关: 应用配置 amode 为 2 时打开
 */
object FateSwitch {
    @Volatile
    private var enabled = false

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun isEnabled() = enabled
}
