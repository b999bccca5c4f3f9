/*
 * A single digit cell of a multi-cell numeric code entry. Each cell is given the `list` of its
 * sibling cells and reads its own position from `tag` parsed as an integer, so `list` must be
 * assigned and every `tag` set before any text, key or focus event arrives. Typing moves focus
 * forward and delete moves it back. A filled last cell or the keyboard's done action passes the
 * joined text of all cells to `onDone`. A long press opens a popup whose action spreads a
 * six-character clipboard text across the cells.
 */
package com.gallarex.say.login.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import app.buildinfo.R
import app.overlay.ClipboardHelper
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition

class PhoneCodeView(
    context: Context, attrs: AttributeSet?
) : androidx.appcompat.widget.AppCompatEditText(context, attrs) {

    /**
     * Must contain this view. Its order sets the positions used by `focusNext` and `focusPrevious`
     * and the join order of `getCode`.
     */
    lateinit var list: List<PhoneCodeView>
    var onDone: (code: String) -> Unit = {}

    init {
        // 设置输入类型为数字
        this.inputType = InputType.TYPE_CLASS_NUMBER
        
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // Null or whitespace-only text returns early, so clearing a cell with
                // `setText(null)` or "" never moves focus.
                if (s?.isBlank() != false) return

                val last = list.size - 1
                // `tag` must hold a decimal index; a non-numeric tag makes `toInt` throw.
                val index = tag.toString().toInt()
                // 判断是否是最后一个不是自动移动到下一个
                if (index in 0 until last) {
                    // With six cells, indexes 0 to 4 advance here and index 5 falls through to the
                    // submit branch.
                    focusNext()
                } else if (tag.toString().toInt() == list.size - 1) {
                    // 如果是最后一个自动提交
                    val code = getCode()
                    // The check is on the joined length, so cells "1","2","","4","5","6" give five
                    // characters and nothing is submitted.
                    if (code.length == 6) {
                        onDone.invoke(code)
                    }
                }
            }
        }
        this.addTextChangedListener(watcher)
        this.setOnFocusChangeListener { v, hasFocus -> onFocusChanged(v, hasFocus) }
        this.setOnLongClickListener { v -> onLongClick(v) }
        this.setOnKeyListener { v, keyCode, event -> onKey(v, keyCode, event) }
        this.setOnEditorActionListener { v, actionId, event -> onEditorAction(v, actionId, event) }
    }

    constructor(context: Context) : this(context, null)

    fun onFocusChanged(view: View, focused: Boolean) {
        if (focused) {
            setBackgroundResource(R.drawable.code_input_focus_bg)
            // This uses the list position, while `focusPrevious` uses `tag`. If the previous cell
            // is empty, focus moves back to it. That cell's own handler then checks its
            // predecessor, so focus walks back to the earliest empty cell in that run.
            val prev = list.indexOf(this) - 1
            if (prev in list.indices) {
                val isEmpty = list[prev].text.isNullOrEmpty()
                if (isEmpty) focusPrevious()
            }
        } else {
            // A cell with content keeps the focus background after losing focus, so filled cells
            // stay highlighted.
            val isBlank = text.isNullOrBlank()
            if (isBlank)
                setBackgroundResource(R.drawable.code_input_normal_bg)
        }
    }

    fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) when (keyCode) {
            KeyEvent.KEYCODE_0,
            KeyEvent.KEYCODE_1,
            KeyEvent.KEYCODE_2,
            KeyEvent.KEYCODE_3,
            KeyEvent.KEYCODE_4,
            KeyEvent.KEYCODE_5,
            KeyEvent.KEYCODE_6,
            KeyEvent.KEYCODE_7,
            KeyEvent.KEYCODE_8,
            KeyEvent.KEYCODE_9 -> {
                focusNext()
            }

            KeyEvent.KEYCODE_DEL -> {
                // A filled cell empties itself; an empty one goes back and empties the cell before it.
                if (text.isNullOrEmpty()) focusPrevious() else setText(null)
            }
        }
        // Returning false lets the key event continue to the view's normal handling.
        return false
    }

    fun focusNext() {
        val next = tag.toString().toInt() + 1
        // On the last cell `next` is out of range, so nothing happens.
        if (next in list.indices) {
            val phoneCodeView = list[next]
            phoneCodeView.setSelection(phoneCodeView.text?.length ?: 0)
            phoneCodeView.requestFocus()
        }
    }

    fun focusPrevious() {
        val prev = tag.toString().toInt() - 1
        if (prev in list.indices) {
            val phoneCodeView = list[prev]
            // The target cell is cleared before it takes focus. Its watcher sees blank text and
            // does not move focus forward again.
            phoneCodeView.setText("")
            phoneCodeView.setSelection(0)
            phoneCodeView.requestFocus()
        }
    }

    fun onLongClick(view: View): Boolean {
        showMenu()
        return true
    }

    fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            // Unlike the watcher, this path has no length check, so `onDone` can receive fewer
            // than six digits.
            onDone.invoke(getCode())
        }
        return false
    }

    fun getCode(): String {
        val code = StringBuilder()
        list.forEach {
            code.append(it.text)
        }
        return code.toString()
    }

    fun paste() {
        val clipText = ClipboardHelper.getClipboardText(context)
        // Only exactly six characters are pasted. Cell i gets character i. Each `setText` fires
        // that cell's watcher, so the last cell submits once the joined code has six characters.
        if (clipText?.length == 6) {
            val code = clipText.toCharArray()
            for (i in list.indices) {
                val codeView = list[i]
                codeView.setText(code[i].toString())
                codeView.requestFocus()
                codeView.setSelection(codeView.text?.length ?: 0)
            }
        }
    }

    fun showMenu() {
        val builder = XPopup.Builder(context)
            .atView(this)
            .isDestroyOnDismiss(true)
            .hasShadowBg(false)
            .popupPosition(PopupPosition.Top)
        // The popup's callback runs `paste` on the cell that was long-pressed.
        val popupView = CodeMenuPopupView(context) {
            paste()
        }
        builder.asCustom(popupView).show()
    }
}
