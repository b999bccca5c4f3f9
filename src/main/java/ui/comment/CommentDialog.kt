/*
 * A comment input dialog in which the user types text or inserts emoji from a grid, and each tap
 * on send passes the trimmed text to action. onCreate binds the layout, wires the emoji panel, the
 * delete and send buttons and a text watcher, stores the binding, and then calls createPanel.
 * createPanel builds a PanelHelper whose panel-switch callback keeps the emotion button's selected
 * state in step with the visible panel. The delete button simulates a backspace key press, and
 * releasing the back key dismisses the dialog.
 */
package ui.comment

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import androidx.core.view.get
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import app.R
import app.ui.binding.RecyclerTextBinding as LayoutEmotionPanelBinding
import base.BaseDialog
import app.ui.binding.ChatPanelBinding as DialogCommentBinding
import panel.PanelHelper
import ui.adapter.EmojiBean
import ui.adapter.EmotionAdapter
import ui.adapter.EmotionAdapterListener

/**
 * Sending does not dismiss the dialog, so action receives every tap until the user closes it.
 */
class CommentDialog(
    val activity: Activity,
    val isShowTipsNumber: Boolean,
    val action: (String) -> Unit
) : BaseDialog(activity), View.OnClickListener, DialogInterface.OnKeyListener {
    /**
     * Null until onCreate finishes; createPanel and onClick use safe calls, so before that they do
     * nothing.
     */
    private var binding: DialogCommentBinding? = null
    /**
     * Stays null when panel_emotion has no children, leaving the emoji grid and delete button
     * unwired.
     */
    private var emotionBinding: LayoutEmotionPanelBinding? = null
    private var keyboardPanel: PanelHelper? = null
    val emotionAdapter: EmotionAdapter by lazy {
        EmotionAdapter(activity)
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_comment
    }

    companion object {
        /**
         * Only constructs the dialog; the caller must still display it, whereas show2 displays it
         * at once.
         */
        fun show(
            context: Activity,
            isShowTipsNumber: Boolean,
            action: (String) -> Unit
        ) = CommentDialog(context, isShowTipsNumber, action)

        fun show2(
            context: Activity,
            isShowTipsNumber: Boolean,
            action: (String) -> Unit
        ) = CommentDialog(context, isShowTipsNumber, action).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering here routes key events to onKey, which handles back.
        setOnKeyListener(this)

        val bind = DialogCommentBinding.bind(layoutView)
        bind.run {
            tvCommentTip.isVisible = isShowTipsNumber
            // Only the first child is bound as the emotion panel layout.
            if (panelEmotion.childCount > 0) {
                LayoutEmotionPanelBinding.bind(panelEmotion[0]).also {
                    it.ivDelete.setOnClickListener(this@CommentDialog)
                    emotionBinding = it
                }
            }
            etText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable?) {
                    // Selected marks an empty field; it only changes after an edit, so until then
                    // the layout's default state holds.
                    tvSend.isSelected = s.isNullOrEmpty()
                }
            })
            tvSend.setOnClickListener(this@CommentDialog)
            emotionBinding?.run {
                rvEmotion.run {
                    // Eight emoji per row.
                    layoutManager = GridLayoutManager(context, 8)
                    emotionAdapter.apply {
                        setOnItemClickListener(object : EmotionAdapterListener {
                            override fun onItemClick(adapter: EmotionAdapter, data: EmojiBean) {
                                // 获取当前EditText的 内容 & 光标位置
                                val finalString = etText.text.toString()
                                // selectionStart is -1 when the field has no cursor, and coercing
                                // it to 0 inserts the emoji at the start.
                                var finalStart = etText.selectionStart.coerceAtLeast(0)

                                // 将选中表情放入到光标位置
                                etText.setText(StringBuilder(finalString).insert(finalStart, data.emoji).toString())

                                // Length counts UTF-16 units, so for "ab" with the cursor at 1 and
                                // a 2-unit emoji, the text becomes four units long and the cursor
                                // moves to 3, just after the emoji.
                                finalStart += data.emoji.length

                                etText.setSelection(finalStart)
                            }
                        })
                    }.also {
                        adapter = it
                    }
                }
            }
            // A tap on the root outside any child that consumes clicks closes the dialog.
            root.setOnClickListener {
                dismiss()
            }

            etText.isFocusable = true
            //默认获取焦点
            etText.isFocusableInTouchMode = true
            //获取焦点
            etText.requestFocus()
        }

        // Assigned before createPanel, which reads binding and would skip building the panel if it
        // were still null.
        binding = bind

        createPanel()
    }

    fun createPanel() {
        // The guard keeps repeated calls from building a second helper.
        if (keyboardPanel == null) {
            binding?.let { bind ->
                keyboardPanel = PanelHelper.Builder(activity.window, layoutView)
                    .addPanelListener {
                        // 面板切换时更新表情按钮的选中状态
                        onPanel(EmotionSelectionListener(bind))
                    }
                    .setLogEnabled(false)
                    .build()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // A synthetic DEL down/up pair makes the field delete just as a keyboard backspace
            // would, either the character before the cursor or the selection.
            R.id.iv_delete -> {
                binding?.etText?.run {
                    //删除
                    KeyEvent.KEYCODE_DEL.let {
                        val down = KeyEvent(KeyEvent.ACTION_DOWN, it)
                        val up = KeyEvent(KeyEvent.ACTION_UP, it)
                        onKeyDown(it, down)
                        onKeyUp(it, up)
                    }
                }
            }
            R.id.tv_send -> {
                // There is no emptiness check, so blank input reaches action as an empty string.
                action(binding?.etText?.text.toString().trim())
            }
        }
    }

    /**
     * Only the release of back is consumed; every other key, and the press of back, returns false
     * for default handling.
     */
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_UP) {
            when (keyCode) {
                KeyEvent.KEYCODE_BACK -> {
                    dismiss()
                    return true
                }
                else -> {}
            }
        }
        return false
    }
}
