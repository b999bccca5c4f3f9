package popup

import android.app.Dialog
import android.content.Context
import android.view.ViewGroup
import com.lxj.xpopup.core.BasePopupView

/** 弹窗的全屏窗口 (XPopup 的 FullScreenDialog): setContent 放入弹窗 */
class BindAccountApi(context: Context) : Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
    fun setContent(popup: BasePopupView) = apply { setContentView(popup, ViewGroup.LayoutParams(-1, -1)) }
}
