/*
 * A small non-interactive label with a fixed background, 12sp text and a leading icon, shown or
 * hidden by setRecommend according to the title.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import app.ui.text.DensityUtils
import res.R

class RecommendView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    init {
        setBackgroundResource(R.drawable.bg_recommend)
        textSize = 12f
        setTextColor(context.getColor(R.color.recommend_text))
        compoundDrawablePadding = DensityUtils.dp(4)
        // Only the right padding is set to 8 dp; the other three keep their current values.
        setPadding(paddingLeft, paddingTop, DensityUtils.dp(8), paddingBottom)
        gravity = Gravity.CENTER_VERTICAL
        isEnabled = false

    }

    /**
     * 如果标题为空或者长度为0，则隐藏
     * @param title
     */
    fun setRecommend(title: String?, type: Int? = 0) {
        // Null or empty titles hide the view, but a blank title such as " " is still shown.
        if (title == null || title.isEmpty()) {
            visibility = View.GONE
        } else {
            visibility = View.VISIBLE
            text = title
            // Type 0 gets the primary icon; any other value, null included, gets the secondary
            // one.
            if (type == 0) {
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_recommend_primary, 0, 0, 0)
            } else {
                setCompoundDrawablesWithIntrinsicBounds(R.mipmap.ic_recommend_secondary, 0, 0, 0)
            }
        }
    }
}
