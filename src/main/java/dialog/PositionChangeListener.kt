/*
 * Forwards the show state to callback, always with position 0f; with no callback, nothing is
 * called.
 */
package dialog

/** 弹窗显示与关闭: callback(是否显示, 位置) */
class PositionChangeListener(val callback: ((Boolean, Float) -> Unit)? = null) {
    fun onChange(showing: Boolean) = callback?.invoke(showing, 0f)
}
