package popup

import android.content.Context
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView

/**
 * 弹窗构建: XPopup.Builder 的封装
 */
object DialogBuilder {
    class DialogBuilderImpl(context: Context) {
        private val builder = XPopup.Builder(context)

        fun dismissOnTouchOutside(value: Boolean) = apply { builder.dismissOnTouchOutside(value) }
        fun dismissOnBackPressed(value: Boolean) = apply { builder.dismissOnBackPressed(value) }
        fun setShadowColor(color: Int) = apply { builder.shadowBgColor(color) }
        fun setHasShadow(value: Boolean) = apply { builder.hasShadowBg(value) }
        fun asCustom(popup: BasePopupView): BasePopupView = builder.asCustom(popup)

        /** 弹窗内容, 之后 show() */
        fun setContent(popup: BasePopupView): BasePopupView = asCustom(popup)
    }
}
