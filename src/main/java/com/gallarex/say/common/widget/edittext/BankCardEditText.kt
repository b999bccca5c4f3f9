/*
 * Number field that regroups its digits into blocks of four, separated by spaces, after every
 * edit. cleanText returns the digits alone.
 */
package com.gallarex.say.common.widget.edittext

import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * 银行卡号输入框：输入时每四位加一个空格，[cleanText] 取回不带空格的卡号。
 */
class BankCardEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    /**
     * Set while the watcher rewrites the text. s.replace fires afterTextChanged again, and this
     * flag makes that nested call return at once.
     */
    private var formatting = false

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (formatting || s == null) return
                // Keeps only the digits and regroups them. For example, "1234 56789" becomes
                // "123456789", which becomes "1234 5678 9".
                val grouped = s.filter { it.isDigit() }.chunked(4).joinToString(" ")
                // Replacing only when the text differs stops the rewrite from repeating once the
                // text is already grouped.
                if (grouped != s.toString()) {
                    formatting = true
                    s.replace(0, s.length, grouped)
                    formatting = false
                }
            }
        })
    }

    /** 去掉分组空格后的卡号。 */
    fun cleanText(): String = text?.filter { it.isDigit() }?.toString().orEmpty()
}
