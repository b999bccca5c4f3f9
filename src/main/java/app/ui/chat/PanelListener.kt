/*
 * Supplies small callbacks for the chat input panel, each holding the same PanelInputBinding:
 * panel-change forwarding, send-button gating, and emoji insertion at the cursor.
 */
package app.ui.chat

import android.app.Dialog
import app.ui.binding2.PanelInputBinding
import com.effective.android.panel.view.panel.IPanelView

/**
 * 输入弹窗的面板变化: 表情面板打开时选中表情按钮
 */
class PanelListener(binding: PanelInputBinding, private val dialog: Dialog) : (IPanelView?) -> Unit {
    private val emotionSelect = EmotionSelectListener(binding)

    override fun invoke(panel: IPanelView?) = emotionSelect(panel)
}

/** 只有输入了文字才能发送 */
class InputTextWatcher(private val binding: PanelInputBinding) : android.text.TextWatcher {
    init {
        // Sets the button state for text already present, since afterTextChanged only runs on
        // later edits; whitespace-only text counts as blank.
        binding.sendBtn.isEnabled = binding.etText.text.isNotBlank()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: android.text.Editable?) {
        binding.sendBtn.isEnabled = !s.isNullOrBlank()
    }
}

/** 点选的表情插入到光标处 */
class EmotionPickListener(private val binding: PanelInputBinding) : (String) -> Unit {
    override fun invoke(emoji: String) {
        val edit = binding.etText
        // selectionStart is -1 without a cursor, so the emoji then goes to the start. A selection
        // such as 2..5 is replaced, and an end before start becomes a plain insert at start.
        val start = edit.selectionStart.coerceAtLeast(0)
        edit.text.replace(start, edit.selectionEnd.coerceAtLeast(start), emoji)
    }
}
