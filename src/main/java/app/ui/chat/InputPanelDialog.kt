/*
 * Shows the chat input bar as a bottom dialog with a text field, send and audio buttons, and an
 * optional emotion grid. onCreate binds the layout, wires the listeners, stores the binding and
 * only then builds the panel sheet, which needs that stored binding. Sending passes the trimmed
 * text to the action callback and leaves the dialog open. Audio runs the doAudio callback and then
 * closes the dialog.
 */
package app.ui.chat

import android.app.Activity
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.core.view.get
import androidx.recyclerview.widget.GridLayoutManager
import app.buildinfo.AppConfig.LayoutResIds
import app.buildinfo.AppConfig.ViewIds
import app.ui.binding2.PanelEmotionBinding
import app.ui.binding2.PanelInputBinding
import dialog.BaseBottomDialog
import panelsheet.PanelSheet
import ui.adapter.AudioPlayer

class InputPanelDialog(context: Activity, val action: (String) -> Unit, val doAudio: () -> Unit) : BaseBottomDialog(context), View.OnClickListener, DialogInterface.OnKeyListener {

    val hostActivity: Activity = context

    /**
     * Set near the end of onCreate; buildDialog and the click handlers read it and do nothing
     * while it is null.
     */
    private var panelBinding: PanelInputBinding? = null
    private var emotionBinding: PanelEmotionBinding? = null

    private var sheet: PanelSheet? = null
    private val emotionAdapter by lazy { AudioPlayer(hostActivity) }

    /**
     * Builds the panel sheet once; later calls see a non-null sheet and return without rebuilding.
     */
    private fun buildDialog() {
        if (sheet == null) {
            val binding = panelBinding ?: return
            sheet = PanelSheet.Builder(hostActivity.window, rootView)
                .addPanelListener(PanelListener(binding, this))
                .setLogEnabled(false)
                .build()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setOnKeyListener(this)
        val binding = PanelInputBinding.bind(rootView)
        // The emotion layout is taken from the first child of the emotion panel; if that panel is
        // empty, emotionBinding stays null and the grid and delete button are never wired.
        binding.panelEmotion.run {
            if (childCount > 0) {
                val emotionBinding = PanelEmotionBinding.bind(get(0))
                with(emotionBinding) {
                    deleteIv.setOnClickListener(this@InputPanelDialog)
                }
                this@InputPanelDialog.emotionBinding = emotionBinding
            }
        }
        with(binding) {
            etText.addTextChangedListener(InputTextWatcher(binding))
            sendBtn.setOnClickListener(this@InputPanelDialog)
            audioBtn.setOnClickListener(this@InputPanelDialog)
            emotionBinding?.apply {
                // Eight emotions per row.
                emotionRv.layoutManager = GridLayoutManager(emotionRv.context, 8)
                emotionAdapter.setOnSelectListener( EmotionPickListener(binding))
                emotionRv.adapter = emotionAdapter
            }
            // A tap on the root that no child view consumes closes the dialog.
            root.setOnClickListener { dismiss() }

            etText.isFocusable = true
            etText.isFocusableInTouchMode = true
            etText.requestFocus()
            this@InputPanelDialog.panelBinding = this
        }
        // Must come after panelBinding is assigned above, or buildDialog returns early and no
        // sheet is created.
        buildDialog()
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent): Boolean {
        // Back is handled on key release only, so dismiss runs once per press; every other key
        // returns false and gets default handling.
        return if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
            dismiss()
            true
        } else {
            false
        }
    }

    override fun getLayoutId() = LayoutResIds.dialog_input_panel

    override fun onClick(v: View?) {
        when (v?.id) {
            ViewIds.delete_btn -> {
                // Sends a DEL press and release to the text field, so it deletes as a hardware
                // delete key would, removing the character before the cursor.
                val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                val up = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                panelBinding?.etText?.onKeyDown(KeyEvent.KEYCODE_DEL,down)
                panelBinding?.etText?.onKeyUp(KeyEvent.KEYCODE_DEL,up)
            }
            ViewIds.send_btn -> {action(panelBinding?.etText?.text.toString().trim())}
            ViewIds.audio_btn -> {
                doAudio()
                dismiss()
            }
        }
    }
}
