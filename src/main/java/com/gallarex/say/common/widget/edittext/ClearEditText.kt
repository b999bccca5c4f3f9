/*
 * An edit text that puts a clear icon in its right compound drawable slot and reacts to taps on
 * it. The icon shows whenever there is text, and with a non-zero clearMode also when the field is
 * empty. A tap on it clears the text in mode 0 and otherwise calls onNoClearViewClick. Text
 * changes run updateDrawables, which also makes non-empty text bold unless boldText is false.
 * Focus changes run refreshDrawables, which also requires focus before it shows the icon for
 * non-empty text.
 */
package com.gallarex.say.common.widget.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatEditText
import common.R

class ClearEditText : AppCompatEditText {
    /**
     * 删除按钮的引用.
     */
    private var clearIcon: Drawable? = null

    /**
     * 清除图标模式：0 时点击清空文本，否则回调 onNoClearViewClick；1 时同时禁用输入.
     */
    private var clearMode: Int = 0

    /**
     * 用户点击事件.
     */
    var onNoClearViewClick: (() -> Unit)? = null

    /**
     * Read from the boldText attribute; when false, non-empty text keeps the default typeface.
     */
    private var boldText: Boolean = true

    /**
     * 构造方法.
     *
     * @param context [Context].
     */
    constructor(context: Context) : super(context) {
        init(context, null)
    }

    /**
     * 构造方法.
     *
     * @param context [Context].
     * @param attrs [AttributeSet].
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * 构造方法.
     *
     * @param context [Context].
     * @param attrs [AttributeSet].
     * @param defStyleAttr defStyle.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    /**
     * 初始化.
     *
     * @param context [Context].
     * @param attrs [AttributeSet].
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    private fun init(context: Context, attrs: AttributeSet?) {
        // The default icon is loaded before the attributes are read; in this class only
        // setClearDrawable replaces it.
        clearIcon = resources.getDrawable(
            defaultIconRes
        )
        readAttributes(context, attrs)
        // Runs after readAttributes so that the first pass already honours boldText.
        updateDrawables()
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                updateDrawables()
            }
        })
        // Focus changes go through the companion helper to refreshDrawables, so in mode 0 losing
        // focus hides the icon.
        setOnFocusChangeListener(OnFocusChangeListener { v: View?, hasFocus: Boolean ->
            onFocusChanged(
                this,
                v,
                hasFocus
            )
        })
    }

    private fun readAttributes(context: Context, attrs: AttributeSet?) {
        val array: TypedArray =
            context.obtainStyledAttributes(attrs, R.styleable.ClearEditText)
        for (i in 0 until array.indexCount) {
            val attr: Int = array.getIndex(i)
            applyAttribute(attr, array)
        }
        array.recycle()
    }

    private fun applyAttribute(attr: Int, array: TypedArray) {
        if (attr == R.styleable.ClearEditText_boldText) {
            boldText = array.getBoolean(attr, true)
        }
    }

    /**
     * 设置删除图标.
     *
     * @param resourceId drawable的id.
     */
    @SuppressLint("UseCompatLoadingForDrawables")
    fun setClearDrawable(@DrawableRes resourceId: Int, mode: Int) {
        // The mode is stored before updateDrawables so that the icon's empty-text visibility
        // follows it at once; for example, mode 1 on an empty field shows the icon immediately.
        clearMode = mode
        clearIcon = resources.getDrawable(resourceId)
        updateDrawables()
    }

    /**
     * 处理按钮显示.
     */
    private fun updateDrawables() {
        // compoundDrawables returns left, top, right and bottom; only the right slot is replaced,
        // so any other drawables on the view are kept.
        val old = compoundDrawables
        if (length() > 0) {
            typeface = if (boldText) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            setCompoundDrawablesWithIntrinsicBounds(
                old[0],
                old[1],
                clearIcon,
                old[3]
            )
        } else {
            typeface = Typeface.DEFAULT
            setCompoundDrawablesWithIntrinsicBounds(
                old[0],
                old[1],
                if (clearMode == 0) null else clearIcon,
                old[3]
            )
        }
    }

    /**
     * 刷新按钮显示.
     */
    private fun refreshDrawables() {
        val old = compoundDrawables
        // Unlike updateDrawables, this checks focus and leaves the typeface alone, so a focused
        // field with text shows the icon while an unfocused one falls back to the empty-text rule.
        if (length() > 0 && isFocused) {
            setCompoundDrawablesWithIntrinsicBounds(
                old[0],
                old[1],
                clearIcon,
                old[3]
            )
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                old[0],
                old[1],
                if (clearMode == 0) null else clearIcon,
                old[3]
            )
        }
    }

    /**
     * Watch the touch event to determine whether the deletion event should be processed.
     *
     * @param event [MotionEvent]
     * @return result.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val x = event.x.toInt()
            // The hit zone starts 50px left of the right compound padding. For example, width 600
            // and padding 80 give x in [470, 600). It counts only while the icon shows.
            if (compoundDrawables[2] != null && x >= width - compoundPaddingRight - 50 && x < width) {
                // Clearing the text fires the watcher, which then removes the icon in mode 0.
                if (clearMode == 0) {
                    setText("")
                } else {
                    if (clearMode == 1) {
                        // In mode 1, a tap on the icon stops keyboard input; the next tap outside
                        // the icon restores plain text input.
                        inputType = InputType.TYPE_NULL
                    }
                    onNoClearViewClick?.invoke()
                }
            } else {
                if (clearMode == 1) {
                    inputType = InputType.TYPE_CLASS_TEXT
                } else if (inputType == InputType.TYPE_NULL) {
                    inputType = InputType.TYPE_CLASS_TEXT
                }
            }
        }
        // The event always reaches the superclass, so icon taps are still handled as ordinary
        // touches too.
        return super.onTouchEvent(event)
    }

    companion object {
        /**
         * 默认图标.
         */
        val defaultIconRes: Int = R.mipmap.ic_edit_clear

        /**
         * 处理焦点变化.
         *
         * @param el [ClearEditText].
         * @param v View.
         * @param hasFocus hasFocus.
         */
        private fun onFocusChanged(el: ClearEditText, v: View?, hasFocus: Boolean) {
            el.refreshDrawables()
        }
    }
}
