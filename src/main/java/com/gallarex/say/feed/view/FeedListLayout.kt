/*
 * List layout: a RecyclerView inside a SwipeRefreshLayout, with a clickable empty text on top.
 * Pulling down or tapping the empty text calls onReload. A downward scroll that reaches the bottom
 * calls onLoadMore. bindData ties each page result to the spinner, the error toast and the empty
 * view.
 */
package com.gallarex.say.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.gallarex.say.common.util.AppToast
import viewmodel.PageData

/**
 * 动态列表: 下拉刷新 (onReload), 滑到底部加载更多 (onLoadMore), 列表为空时显示空视图 (点击重新加载)
 */
open class FeedListLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** 列表 (rvList 与 recyclerView 为同一个) */
    class ListBinding(val rvList: RecyclerView) {
        /**
         * Returns the same RecyclerView as rvList.
         */
        val recyclerView get() = rvList
    }

    val refreshLayout = SwipeRefreshLayout(context)
    val listBinding = ListBinding(RecyclerView(context))
    /**
     * Full-size and on top of the list, so while visible it takes the taps that trigger a reload.
     */
    private val emptyText = TextView(context).apply {
        text = "暂无动态"
        gravity = Gravity.CENTER
        visibility = View.GONE
    }
    /**
     * No-op until set, so refreshing before setOnReload only shows the spinner.
     */
    private var onReload: () -> Unit = {}
    private var onLoadMore: () -> Unit = {}

    init {
        refreshLayout.addView(listBinding.rvList, LayoutParams(-1, -1))
        addView(refreshLayout, LayoutParams(-1, -1))
        addView(emptyText, LayoutParams(-1, -1))
        refreshLayout.setOnRefreshListener { onReload() }
        emptyText.setOnClickListener { onReload() }
        listBinding.rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Requires a downward scroll (dy > 0) and no room left to scroll down. It may fire
                // on several scroll events while at the bottom.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) onLoadMore()
            }
        })
    }

    fun setOnReload(block: () -> Unit) {
        onReload = block
    }

    fun setOnLoadMore(block: () -> Unit) {
        onLoadMore = block
    }

    /** 每次加载后结束刷新, 失败时提示, 再回调 onLoaded; list 为空时显示空视图 */
    fun bindData(owner: LifecycleOwner, pageData: LiveData<PageData>, list: List<*>, onLoaded: () -> Unit) =
        pageData.observe(owner) {
            // The spinner stops before the toast and the empty check, whatever the result.
            refreshLayout.isRefreshing = false
            it.error?.let { msg -> AppToast.show(msg) }
            // list is read each time data arrives, so it must be the same list object the caller
            // fills.
            showEmpty(list.isEmpty())
            // Runs last, after the empty view has been updated.
            onLoaded()
        }

    fun showEmpty(empty: Boolean) {
        emptyText.visibility = if (empty) View.VISIBLE else View.GONE
    }
}
