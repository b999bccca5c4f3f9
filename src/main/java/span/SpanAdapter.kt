/*
 * Pages a ViewPager2 from factory functions; createFragment calls the factory at that position, so
 * each call builds a new Fragment.
 */
package span

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * 标签页的 ViewPager2 适配器: 每页由 fragments 中对应的函数创建
 */
class SpanAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {
    var fragments: List<() -> Fragment> = emptyList()

    override fun getItemCount() = fragments.size

    override fun createFragment(position: Int) = fragments[position]()
}
