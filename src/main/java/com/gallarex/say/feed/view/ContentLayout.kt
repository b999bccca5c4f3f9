/*
 * Detail content layout built on FeedListLayout. It adds a full-size "post missing" view
 * (containing a tv_empty_action button) over the list, turns on pull-to-refresh, and resets the
 * input panel whenever the list is touched.
 */
package com.gallarex.say.feed.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import panel.PanelSwitcher
import res.R

/**
 * 详情内容: 刷新列表, 内容不存在时显示 emptyView (含 tv_empty_action 去发布); 点列表收起输入面板
 */
class ContentLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FeedListLayout(context, attrs) {

    /**
     * Starts hidden, and is shown only through showContentEmpty(true).
     */
    var emptyView: View? = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER
        visibility = View.GONE
        addView(TextView(context).apply { text = "动态不存在或已删除" })
        addView(TextView(context).apply {
            id = R.id.tv_empty_action
            text = "去发布"
        })
    }

    init {
        // Added after the parent's views, so it covers both the list and the parent's empty text.
        addView(emptyView, LayoutParams(-1, -1))
    }

    fun setupRefresh() {
        // Refreshing triggers the onReload block set on the parent.
        refreshLayout.isEnabled = true
    }

    /** 详情的评论一次加载完, 不分页 */
    fun setupLoadMore() = setOnLoadMore {}

    fun showContentEmpty(empty: Boolean) {
        emptyView?.visibility = if (empty) View.VISIBLE else View.GONE
        // Also stops any running refresh, whichever state is shown.
        refreshLayout.isRefreshing = false
    }

    fun setPanelSwitchHelper(helper: PanelSwitcher?) {
        // A null helper makes the listener do nothing apart from returning false.
        listBinding.recyclerView.setOnTouchListener { _, _ ->
            helper?.resetState()
            // Returning false lets the touch go on to scroll the list.
            false
        }
    }
}
