/*
 * Shows a sex-styled age badge. Either setter picks the background and text color from the boolean
 * flag, then sets the label text.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.ViewUserSexBinding
import com.gallarex.say.common.base.BaseApplication
import app.buildinfo.AppConfig

class UserSexView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
    /**
     * Passing this as the parent attaches the inflated layout directly into this ConstraintLayout.
     */
    private val binding = ViewUserSexBinding.inflate(LayoutInflater.from(context), this)

    fun setAge(sex: Boolean, age: Int) {
        if (sex) {
            binding.tvAge.setBackgroundResource(AppConfig.DrawableIds.sexTrueBackground)
            // Colors are resolved from the application instance rather than from this view's
            // context.
            binding.tvAge.setTextColor(BaseApplication.instance.getColor(AppConfig.ColorIds.sexTrueText))
        } else {
            binding.tvAge.setBackgroundResource(AppConfig.DrawableIds.sexFalseBackground)
            binding.tvAge.setTextColor(BaseApplication.instance.getColor(AppConfig.ColorIds.sexFalseText))
        }
        // Shows the number followed by a fixed suffix.
        binding.tvAge.text = "${age}岁"
    }

    fun setAgeText(sex: Boolean, age: String) {
        if (sex) {
            binding.tvAge.setBackgroundResource(AppConfig.DrawableIds.sexTrueBackground)
            binding.tvAge.setTextColor(BaseApplication.instance.getColor(AppConfig.ColorIds.sexTrueText))
        } else {
            binding.tvAge.setBackgroundResource(AppConfig.DrawableIds.sexFalseBackground)
            binding.tvAge.setTextColor(BaseApplication.instance.getColor(AppConfig.ColorIds.sexFalseText))
        }
        // Shows the given string unchanged, with no suffix.
        binding.tvAge.text = age
    }
}
