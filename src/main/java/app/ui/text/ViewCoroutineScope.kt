package app.ui.text

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/**
 * 跟随 View 的协程作用域, View 离开窗口时 close
 */
class ViewCoroutineScope(override val coroutineContext: CoroutineContext) : CoroutineScope {
    fun close() = coroutineContext.cancel()
}
