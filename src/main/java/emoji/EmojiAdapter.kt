/*
 * Wraps block in an EmotionAdapterListener and registers it, so a click hands only the clicked
 * entry's emoji string to the caller.
 */
package emoji

import android.app.Activity
import ui.adapter.EmojiBean
import ui.adapter.EmotionAdapter
import ui.adapter.EmotionAdapterListener

/** 动态详情的表情面板, 点击回调表情文字 */
class EmojiAdapter(activity: Activity) : EmotionAdapter(activity) {
    fun setOnEmojiClick(block: (String) -> Unit) = setOnItemClickListener(object : EmotionAdapterListener {
        override fun onItemClick(adapter: EmotionAdapter, data: EmojiBean) = block(data.emoji)
    })
}
