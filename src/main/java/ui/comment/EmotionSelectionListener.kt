package ui.comment

import app.R
import app.ui.binding.ChatPanelBinding as DialogCommentBinding
import com.effective.android.panel.view.panel.PanelView
import com.effective.android.panel.view.panel.IPanelView

/**
 * 面板切换时的回调，根据当前面板更新表情按钮的选中状态。
 *
 * @param binding 评论弹窗的绑定对象
 */
class EmotionSelectionListener(private val binding: DialogCommentBinding) :
    (IPanelView?) -> Unit {
    /**
     * Lets an instance be passed wherever a (IPanelView?) -> Unit callback is expected.
     */
    override fun invoke(panel: IPanelView?) = updateSelection(panel)
    /**
     * 当前面板是 `PanelView` 时，按其 ID 设置表情按钮的选中状态。
     *
     * @param panel 面板实例
     */
    fun updateSelection(panel: IPanelView?) {
        panel?.let {
            // A null panel, or one that is not a PanelView, leaves the button's selected state
            // unchanged.
            if (it is PanelView) {
                // 根据 PanelView 的 ID 更新特定按钮的选中状态
                binding.ivEmotion.isSelected = it.id == R.id.panel_emotion
            }
        }
    }
}
