/*
 * Renders a centred, white gender-and-age tag. Each call builds a new rounded background coloured
 * by gender.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/**
 * 性别加年龄的小标签，例如“♂ 24”，男生蓝底、女生粉底。
 */
class GenderAgeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
    }

    fun setGenderAge(isMale: Boolean?, age: Any?) {
        val male = isMale == true
        // A null isMale counts as female. A null age leaves just the symbol, since trim removes
        // the trailing space; false with null gives "♀".
        text = "${if (male) "♂" else "♀"} ${age ?: ""}".trim()
        background = GradientDrawable().apply {
            // The corner radius is 8dp in pixels, for example 16px at density 2.
            cornerRadius = 8 * resources.displayMetrics.density
            setColor(Color.parseColor(if (male) "#5B9BFF" else "#FF6B8B"))
        }
    }
}
