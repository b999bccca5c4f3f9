/*
 * One-digit numeric password cell used in a group, where every cell is given the same ordered list
 * that drives focus moves. Typing a digit moves focus to the next cell. In the last cell it joins
 * all cells and calls onDone only when each holds a digit. Delete on an empty cell clears the
 * previous one and focuses it.
 */
package com.gallarex.say.mine.ui.teenager.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * 密码的一位: 输入后跳到下一位, 最后一位输入后 onDone 收到整个密码; 空格删除时回到上一位
 */
class PasswordCodeView(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {
    var list: List<PasswordCodeView> = emptyList()
    var onDone: (String) -> Unit = {}

    init {
        inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD
        filters = arrayOf(InputFilter.LengthFilter(1))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) return
                // indexOf gives -1 for a cell not in list, which makes index 0, so the first cell
                // takes focus.
                val next = list.getOrNull(list.indexOf(this@PasswordCodeView) + 1)
                if (next != null) {
                    next.requestFocus()
                } else {
                    val code = list.joinToString("") { it.text.toString() }
                    // With four cells and one still empty the join is 3 characters long, so onDone
                    // is not called.
                    if (code.length == list.size) onDone(code)
                }
            }
        })
        setOnKeyListener { _, keyCode, event ->
            val prev = list.getOrNull(list.indexOf(this) - 1)
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN && text.isNullOrEmpty() && prev != null) {
                prev.setText("")
                prev.requestFocus()
            }
            false
        }
    }
}
