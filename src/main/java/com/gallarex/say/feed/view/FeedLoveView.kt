/*
 * Shows a bless button for a feed item. Before blessing it reads 送祝福 with no icon. Once isBless is
 * 1, it shows loveHotNum with an icon, a selected state and narrower padding. A tap passes
 * loveData to FeedEvent.sendBless, and the view redraws only when loveData is assigned again.
 */
package com.gallarex.say.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import com.gallarex.say.common.net.entity.FeedLove
import app.ui.text.DensityUtils
import event.FeedEvent
import kotlin.jvm.JvmOverloads
import res.R

/**
 * 送祝福小红花
 */
class FeedLoveView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var loveData: FeedLove? = null
        set(value) {
            field = value
            refreshView()
        }

    init {
        setBackgroundResource(R.drawable.bg_feed_love)
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.feed_love_text))
        textSize = 12F
        minWidth = DensityUtils.dp(64)
        setOnClickListener {
            // With no data, the click does nothing.
            loveData?.let {
                FeedEvent.getInstance().sendBless(it)
            }
        }
    }

    /**
     * 刷新VIEW
     */
    fun refreshView() {
        loveData?.apply {
            // Horizontal padding is DensityUtils.dp(10) when the icon shows and dp(14) when it
            // does not; top and bottom padding stay unchanged.
            val hPadding = if (isBless == 1) DensityUtils.dp(10) else DensityUtils.dp(14) //根据图标
            setPadding(hPadding, paddingTop, hPadding, paddingBottom)
            compoundDrawablePadding = DensityUtils.dp(4)
            text = if (isBless == 1) loveHotNum else "送祝福"
            isSelected = isBless == 1
            setCompoundDrawablesWithIntrinsicBounds(
                if (isBless == 1) R.mipmap.ic_feed_love else 0,
                0,
                0,
                0
            )
        }
    }
}
