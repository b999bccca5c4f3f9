/*
 * Reads the first item of the primary clip as text and writes text as a plain-text clip. Reading
 * returns null when there is no clip or it has no items, and copy does nothing for a null context.
 */
package app.overlay

import android.content.ClipboardManager
import android.content.Context
import android.content.ClipData

/**
 * 剪贴板
 */
object ClipboardHelper {
    fun getClipboardText(context: Context): String? {
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return cm.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.coerceToText(context)?.toString()
    }

    fun getText(context: Context): String? = getClipboardText(context)

    fun copy(context: Context?, text: String?) {
        val cm = context?.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        cm.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
