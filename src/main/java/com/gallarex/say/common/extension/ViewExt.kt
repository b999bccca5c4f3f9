/*
 * View helpers for shared click listeners, colored nicknames, a tab strip wired to a ViewPager2,
 * and a find-or-create switch in the beauty panel. bindViewPager installs the adapter built by
 * fragmentCreator and builds a CommonNavigator whose tabs are TabTitleView instances. It then
 * forwards page selections from the pager to the indicator, while tab clicks move the pager, so
 * tab and page stay in step in both directions.
 */
package com.gallarex.say.common.extension

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import span.SpanAdapter

/** 多个 View 共用一个点击回调 */
fun bindClickListener(listener: View.OnClickListener, vararg views: View) {
    views.forEach { it.setOnClickListener(listener) }
}

/** 昵称: color 为装扮的彩色昵称 (#RRGGBB), 无效时保持原色 */
fun TextView.setNickname(text: String, color: String?) {
    this.text = text
    // A null or invalid color gives null here, so setTextColor is skipped and the previous color
    // stays.
    color?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let { setTextColor(it) }
}

fun setColorfulText(textView: TextView, text: String, color: String?) = textView.setNickname(text, color)

/**
 * 标签栏与 ViewPager2 联动: titles 与 fragments 一一对应, 列表变化后调用 navigator.notifyDataSetChanged() 与 adapter 的刷新
 */
fun bindViewPager(
    indicator: MagicIndicator,
    activity: FragmentActivity,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    selectTextColor: Int,
    textSize: Float,
    selectTextSize: Float,
    isAnimation: Boolean,
    fragmentCreator: () -> SpanAdapter,
) {
    // The adapter receives the fragment factories, not fragment instances.
    viewPager.adapter = fragmentCreator().also { it.fragments = fragments }
    indicator.navigator = CommonNavigator(activity).apply {
        adapter = object : CommonNavigatorAdapter() {
            // The tab count comes from titles, so titles and fragments must have the same length
            // or a tab can point past the last page.
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                TabTitleView(context, if (selectTextColor != 0) selectTextColor else Color.BLACK, textSize, selectTextSize).apply {
                    text = titles[index]
                    setOnClickListener { viewPager.setCurrentItem(index, isAnimation) }
                }

            // Returning null means no indicator line is drawn under the tabs.
            override fun getIndicator(context: Context): IPagerIndicator? = null
        }
    }
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // Only selection is forwarded, not scroll offsets, so tabs change state when a page is
        // selected rather than following the swipe.
        override fun onPageSelected(position: Int) = indicator.onPageSelected(position)
    })
}

/** 标签: 选中时加大字号并着色 */
internal class TabTitleView(context: Context, val selectColor: Int, val size: Float, val selectSize: Float) :
    TextView(context), IPagerTitleView {
    init {
        gravity = Gravity.CENTER
        // These padding values are in pixels, not dp.
        setPadding(24, 0, 24, 0)
    }

    override fun onSelected(index: Int, totalCount: Int) {
        isSelected = true
        setTextColor(selectColor)
        // Sizes are in sp. Deselecting goes back to gray and the normal size.
        setTextSize(TypedValue.COMPLEX_UNIT_SP, selectSize)
    }

    override fun onDeselected(index: Int, totalCount: Int) {
        isSelected = false
        setTextColor(Color.GRAY)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, size)
    }
}

/** 美颜面板里的美颜开关 (面板没有时加一个) */
fun com.faceunity.nama.ui.FaceUnityEffectsView.beautySwitch(): android.widget.CompoundButton =
    findViewWithTag("beauty") ?: android.widget.Switch(context).also {
        it.tag = "beauty"
        it.text = "美颜"
        addView(it)
    }
