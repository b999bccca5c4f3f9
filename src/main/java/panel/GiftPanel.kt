/*
 * Small holders for the gift panel: a tab's title and paging state, a selected page and position,
 * and an XPopup callback adapter.
 */
package panel

import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.interfaces.SimpleCallback

/** 旧版礼物面板的分类: 标题、页数与当前页 */
class GiftTab2(val title: String) {
    var pageCount = 1
    var page = 0
}

/** 选中的礼物: 分类与位置 */
class Selection(var page: Int, var position: Int)

/** 弹窗显示 / 关闭时回调 listener(是否显示, 0f) */
class CallbackAdapter(private val listener: ((Boolean, Float) -> Unit)?) : SimpleCallback() {
    /**
     * Show maps to true and dismiss to false; a null listener ignores both, and the float is 0f in
     * each call.
     */
    override fun onShow(popupView: BasePopupView?) {
        listener?.invoke(true, 0f)
    }

    override fun onDismiss(popupView: BasePopupView?) {
        listener?.invoke(false, 0f)
    }
}
