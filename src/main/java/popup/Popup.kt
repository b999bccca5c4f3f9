/*
 * Exposes a Builder-named function that returns a new DialogBuilderImpl for the context.
 */
package popup

import android.content.Context

/**
 * 弹窗构建的另一个入口, 即 DialogBuilder.DialogBuilderImpl
 */
object Popup {
    @Suppress("FunctionName")
    fun Builder(context: Context) = DialogBuilder.DialogBuilderImpl(context)
}
