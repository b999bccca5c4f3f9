package com.gallarex.say.login.ui.view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.LinearLayout

/**
 * 一排验证码格子（每格一位）：布局里没有放格子时自己建 6 个。填满最后一格时把整串验证码交给
 * [setOnDone] 的回调。
 */
class CodeLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    private var onDone: (String) -> Unit = {}
    private var watching = false

    init {
        orientation = HORIZONTAL
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        if (childCount == 0) {
            repeat(6) {
                addView(EditText(context).apply {
                    gravity = Gravity.CENTER
                    inputType = InputType.TYPE_CLASS_NUMBER
                    filters = arrayOf(InputFilter.LengthFilter(1))
                }, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    fun setOnDone(block: (code: String) -> Unit) {
        onDone = block
        if (!watching) watchCells()
    }

    private fun cells(): List<EditText> = (0 until childCount).mapNotNull { getChildAt(it) as? EditText }

    private fun watchCells() {
        watching = true
        val cells = cells()
        cells.forEachIndexed { index, cell ->
            cell.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    if (s.isNullOrEmpty()) return
                    if (index < cells.size - 1) {
                        cells[index + 1].requestFocus()
                    } else {
                        val code = cells.joinToString("") { it.text.toString() }
                        if (code.length == cells.size) onDone(code)
                    }
                }
            })
        }
    }
}
