/*
 * Provides throttled click binding. Every click helper here, except the single=false path, ends in
 * bindClick(view, block), which keeps its own last-click time per binding and ignores clicks
 * within 500 ms of the last accepted one.
 */
package app.ui.text

import android.content.Context
import android.view.View

/**
 * 点击绑定, 500ms 内的重复点击忽略
 */
object ClickBinder {
    private const val INTERVAL = 500L

    fun bind(view: View, block: (View) -> Unit) = bindClick(view, block)

    fun bindClick(view: View, block: (View) -> Unit) {
        // last lives in this closure, so each binding throttles independently, and starting at 0
        // lets the first click run. Clicks at 1000, 1300 and 1500 ms run, are skipped and run,
        // because only accepted clicks update last.
        var last = 0L
        view.setOnClickListener {
            val now = System.currentTimeMillis()
            if (now - last >= INTERVAL) {
                last = now
                block(it)
            }
        }
    }

    /** 多个页面共用的点击回调; single 为 true 时忽略重复点击 */
    fun bindClick(view: View, single: Boolean, listener: View.OnClickListener) =
        if (single) bindClick(view) { listener.onClick(it) } else view.setOnClickListener(listener)

    fun bind(view: View, single: Boolean, listener: View.OnClickListener) = bindClick(view, single, listener)

    fun bindClickAction(view: View, action: (View) -> Unit) = bindClick(view, action)

    fun click(view: View, block: (View) -> Unit) = bindClick(view, block)
}

/** 防重复点击的点击事件 */
fun View.bindClick(block: (View) -> Unit) = ClickBinder.bindClick(this, block)

fun View.setOnSingleClickListener(block: (View) -> Unit) = ClickBinder.bindClick(this, block)

/** dp 转 px */
fun Context.dpToPx(value: Float): Int = (value * resources.displayMetrics.density + 0.5f).toInt()

/** dp 转 px */
fun Int.dpToPx(): Int = DensityUtils.dp(this)

/** 防重复点击 (通话页的写法) */
fun View.clicks(block: (View) -> Unit) = ClickBinder.bindClick(this, block)

fun Context.getColorCompat(resId: Int): Int = androidx.core.content.ContextCompat.getColor(this, resId)

fun View.singleClick(block: (View) -> Unit) = ClickBinder.bindClick(this, block)

/** 防重复点击 */
fun View.click(block: (View) -> Unit) = ClickBinder.bindClick(this, block)
