/*
 * Binds a MagicIndicator title bar to a ViewPager2. bindPager installs a FragmentStateAdapter with
 * one factory per page. titleTabs then builds a CommonNavigator whose titles switch the pager on
 * click and report the index. Page changes flow back to the indicator's onPageSelected. The other
 * helpers are thin wrappers with preset sizes or colors, plus item spacing, shared single-click
 * binding and overscroll removal.
 */
package com.gallarex.say.common.extension

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.ui.text.DensityUtils
import app.ui.text.bindClick
import indicator.PagerTitleView
import listener.SingleClickListener
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 标题栏与 ViewPager2 联动: 每页一个标题, 点击标题切页并回调 onTabClick.
 * originBottomWidth / width 为指示线宽度 (dp), 这里选中的标题自己变色放大, 不画指示线.
 */
fun MagicIndicator.bindViewPager(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    originBottomWidth: Float = 0f,
    width: Float = 0f,
    onTabClick: (Int) -> Unit = {},
) = bindPager(fragment, viewPager, fragments, titles, 16f, 18f, onTabClick)

/** 同 bindViewPager, 标题字号可设; 列表之后变化时需通知 pager 与 navigator */
fun MagicIndicator.setupIndicator(
    fragmentManager: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    normalTextSize: Float,
    selectedTextSize: Float,
) = bindPager(fragmentManager, viewPager, fragments, titles, normalTextSize, selectedTextSize) {}

/**
 * fragments and titles are read by the same index, so they need the same length. The adapter
 * counts fragments, and the navigator counts titles.
 */
private fun MagicIndicator.bindPager(
    owner: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    normalSize: Float,
    selectedSize: Float,
    onTabClick: (Int) -> Unit,
) {
    // Factories are called lazily, one fresh Fragment per createFragment, so the pager can rebuild
    // pages it dropped.
    viewPager.adapter = object : FragmentStateAdapter(owner) {
        override fun getItemCount() = fragments.size
        override fun createFragment(position: Int) = fragments[position]()
    }
    // Every binding made through bindPager passes the fixed color #222222 to TabTitleView.
    titleTabs(viewPager, titles, Color.parseColor("#222222"), normalSize, selectedSize, onTabClick)
}

/** 标题栏: 标题变色放大表示选中, 点击切页并回调 onTabClick, 跟随翻页 */
private fun MagicIndicator.titleTabs(
    viewPager: ViewPager2,
    titles: List<String>,
    color: Int,
    normalSize: Float,
    selectedSize: Float,
    onTabClick: (Int) -> Unit,
) {
    navigator = CommonNavigator(context).apply {
        adapter = object : CommonNavigatorAdapter() {
            // The title count comes from titles alone, independent of the pager's page count.
            override fun getCount() = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                TabTitleView(context, color, normalSize, selectedSize).apply {
                    text = titles[index]
                    setOnClickListener {
                        // Setting currentItem scrolls smoothly to the page. onTabClick then gets
                        // the index, even when the clicked title is already the current one.
                        viewPager.currentItem = index
                        onTabClick(index)
                    }
                }

            override fun getIndicator(context: Context): IPagerIndicator = PagerTitleView()
        }
    }
    // Keeps the indicator in step with swipes as well as clicks by forwarding each selected page
    // to onPageSelected.
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) = this@titleTabs.onPageSelected(position)
    })
}

/** 列表项之间留 dp 间距 */
fun RecyclerView.addItemSpacing(dp: Int) {
    // Half the gap goes on every side of each item, so neighbors end up one full gap apart and the
    // list edges get half. For example, 10dp gives 5dp per side.
    val half = DensityUtils.dp(dp) / 2
    addItemDecoration(object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) =
            outRect.set(half, half, half, half)
    })
}

/** 多个 View 共用一个防重复点击的回调 */
fun SingleClickListener.attachTo(vararg views: View) = views.forEach { view -> view.bindClick { onSingleClick(it) } }

/** 同 setupIndicator; 页面列表变化 (pager 的 notifyDataSetChanged) 时标题随之重建 */
fun MagicIndicator.bindMagicIndicator(
    fragment: Fragment,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    normalTextSize: Float,
    selectedTextSize: Float,
) {
    // Binds first, so the pager has an adapter to observe. Titles are rebuilt only on a full data
    // change, not on item-range notifications.
    setupIndicator(fragment, viewPager, fragments, titles, normalTextSize, selectedTextSize)
    viewPager.adapter?.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
        // Rebuilding re-reads the same titles list, so the list must be changed in place before
        // notifying.
        override fun onChanged() = navigator.notifyDataSetChanged()
    })
}

/** 页面左右滑动到头时不显示拉伸效果 */
fun ViewPager2.initViewPager() {
    // getChildAt(0) returns the pager's inner RecyclerView; when there is no child, ?. does
    // nothing.
    getChildAt(0)?.overScrollMode = View.OVER_SCROLL_NEVER
}

/** 页面左右滑动到头时不显示拉伸效果 */
fun setupPager(viewPager: ViewPager2) = viewPager.initViewPager()

/** 同 bindViewPager (Activity 中): selectedList 为选中标题的颜色资源 */
fun MagicIndicator.bindViewPager(
    activity: androidx.fragment.app.FragmentActivity,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    selectedList: Int,
    normalTextSize: Float,
) = bindViewPager(this, activity, viewPager, fragments, titles, context.getColor(selectedList), normalTextSize,
    normalTextSize + 2, false) { span.SpanAdapter(activity) }

/** 礼物面板的分类标题: 与已设好 adapter 的 ViewPager2 联动, 选中的标题变色放大, 点击切页并回调 onTabClick */
fun MagicIndicator.setupMagicTabs(
    fragmentActivity: androidx.fragment.app.FragmentActivity,
    viewPager: ViewPager2,
    fragments: List<() -> Fragment>,
    titles: List<String>,
    colorSelected: Int,
    colorUnselected: Int,
    fontSize: Float,
    selectedSize: Float,
    onTabClick: (Int) -> Unit,
) = titleTabs(viewPager, titles, DensityUtils.getColor(context, colorSelected), fontSize, selectedSize, onTabClick)

/** 标签栏跟随 ViewPager2 翻页, 翻到第 index 页时回调 */
fun MagicIndicator.bindWithPager(viewPager: ViewPager2, onSelected: (Int) -> Unit) =
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        // The indicator updates first, then onSelected gets the same position. This adds no
        // adapter or titles.
        override fun onPageSelected(position: Int) {
            this@bindWithPager.onPageSelected(position)
            onSelected(position)
        }
    })
