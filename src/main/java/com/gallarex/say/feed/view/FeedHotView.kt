/*
 * Shows a feed item's heat count as a centered label with an icon, and a tap adds heat through
 * FeedEvent. Setting hotData redraws the view at once. While the view is attached, it also listens
 * on the FEED_HOT bus channel. It redraws only when the posted object is the same instance as its
 * hotData, so views for other items ignore the event.
 */
package com.gallarex.say.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.gallarex.say.common.net.entity.FeedHot
import app.ui.text.DensityUtils
import event.FeedEvent
import kotlin.jvm.JvmOverloads
import res.R

class FeedHotView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    var hotData: FeedHot? = null
        set(value) {
            field = value
            // Runs on every assignment; if the new value is null, refreshView leaves the previous
            // text and icon showing.
            refreshView()
        }

    init {
        setBackgroundResource(R.drawable.bg_feed_hot)
        gravity = Gravity.CENTER
        setTextColor(context.getColor(R.color.feed_hot_text))
        textSize = 12F
        minWidth = DensityUtils.dp(64)
        setPadding(DensityUtils.dp(10), DensityUtils.dp(6), DensityUtils.dp(10), DensityUtils.dp(6))
        setOnClickListener {
            // Clicking with no data does nothing; after a success (FEED_HOT) the view redraws.
            hotData?.let {
                FeedEvent.getInstance().addHot(it) // 点赞
            }
        }
    }

    // 加热成功: FeedEvent 更新了 hotData 并发出 FEED_HOT
    private val hotObserver = Observer<FeedHot> { if (it === hotData) refreshView() }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever has no lifecycle owner, so the observer stays registered until the
        // removeObserver call in onDetachedFromWindow.
        LiveEventBus.get<FeedHot>("FEED_HOT").observeForever(hotObserver)
    }

    override fun onDetachedFromWindow() {
        LiveEventBus.get<FeedHot>("FEED_HOT").removeObserver(hotObserver)
        super.onDetachedFromWindow()
    }

    /**
     * 刷新显示
     */
    fun refreshView() {
        hotData?.apply {
            compoundDrawablePadding = DensityUtils.dp(2)
            text = hotCount
            // The view is selected only when haveAddHot equals exactly 1; any other value shows it
            // unselected.
            isSelected = haveAddHot == 1
            setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.ic_feed_hot,
                0,
                0,
                0
            )
        }
    }
}
