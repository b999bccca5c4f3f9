package app.overlay

import android.content.ClipboardManager
import android.content.Context

/**
 * 剪贴板
 */
object ClipboardHelper {
    fun getClipboardText(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
    }
}
