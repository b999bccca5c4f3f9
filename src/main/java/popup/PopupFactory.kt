/*
 * Another factory for DialogBuilderImpl; PopupDialog aliases this object, so both names share one
 * function.
 */
package popup

import android.content.Context

/**
 * 弹窗入口的另一个名字: DialogBuilder(context) 即 DialogBuilder.DialogBuilderImpl
 */
object PopupFactory {
    fun DialogBuilder(context: Context) = popup.DialogBuilder.DialogBuilderImpl(context)
}

/** 弹窗入口的又一个名字 */
typealias PopupDialog = PopupFactory
