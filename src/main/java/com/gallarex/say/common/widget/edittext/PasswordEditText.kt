/*
 * A password field that starts with hidden input and puts a show/hide toggle icon in its right
 * compound drawable slot. A text watcher calls updateIconVisibility so the icon shows only while
 * there is text. A touch down inside the right padding flips the input type through
 * toggleInputType. Each icon is chosen from the current input type: visibleIcon shows while input
 * is hidden and hiddenIcon while it is visible, and both methods keep that pairing.
 */
package com.gallarex.say.common.widget.edittext

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import common.R

private const val INPUT_TYPE_VISIBLE: Int = 0x91

private const val INPUT_TYPE_HIDDEN: Int = 0x81


private const val INPUT_TYPE_NONE: Int = 0

class PasswordEditText : AppCompatEditText {
    private var visibleIcon: Drawable? = null
    private var hiddenIcon: Drawable? = null

    /**
     * Tracks whether the toggle icon is shown; touches toggle the input type only while this is
     * true.
     */
    private var iconVisible: Boolean = false

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    fun updateIconVisibility(value: Boolean) {
        // Acts only on a change, so typing more characters into a non-empty field does not reset
        // the icon.
        if (value != iconVisible) {
            iconVisible = value
            val old = compoundDrawables
            if (iconVisible) {
                // Show the drawable
                if (inputType == INPUT_TYPE_HIDDEN) {
                    setCompoundDrawablesWithIntrinsicBounds(
                        old[0],
                        old[1],
                        visibleIcon,
                        old[3]
                    )
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(
                        old[0],
                        old[1],
                        hiddenIcon,
                        old[3]
                    )
                }
            } else {
                // Hidden the drawable
                setCompoundDrawablesWithIntrinsicBounds(
                    old[0],
                    old[1],
                    null,
                    old[3]
                )
            }
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    private fun init(context: Context, attrs: AttributeSet?) {
        visibleIcon = resources.getDrawable(VISIBLE_ICON_RES)
        hiddenIcon = resources.getDrawable(HIDDEN_ICON_RES)
        // The field always starts hidden, whatever input type the layout sets, because init runs
        // after the superclass constructor.
        setInputType(INPUT_TYPE_HIDDEN)
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null or empty Editable counts as no text, so deleting the last character
                // removes the icon.
                val value = s?.let { it.length > 0 } ?: false
                updateIconVisibility(value)
            }
        })
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            val x =
                event.getX().toInt()
            // The zone is exactly the right compound padding with no extra margin. For example,
            // width 600 and padding 80 give x in [520, 600). No icon (empty text), no toggle.
            if (iconVisible && x >= width - getCompoundPaddingRight() && x < width)
                toggleInputType()
        }
        return super.onTouchEvent(event)
    }

    private fun toggleInputType() {
        val old = compoundDrawables
        // The icon and the input type change together; iconVisible is left as it is because the
        // text does not change.
        if (inputType == INPUT_TYPE_HIDDEN) {
            setCompoundDrawablesWithIntrinsicBounds(
                old[0],
                old[1],
                hiddenIcon,
                old[3]
            )
            setInputType(INPUT_TYPE_VISIBLE)
        } else {
            setCompoundDrawablesWithIntrinsicBounds(
                old[0],
                old[1],
                visibleIcon,
                old[3]
            )
            setInputType(INPUT_TYPE_HIDDEN)
        }
    }

    companion object {
        /**
         * Resource ids of the two toggle icons, loaded once in init.
         */
        val VISIBLE_ICON_RES: Int = R.mipmap.ic_password_visible
        val HIDDEN_ICON_RES: Int = R.mipmap.ic_password_hidden
    }
}
