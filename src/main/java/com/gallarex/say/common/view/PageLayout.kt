package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/** 一次分页加载完成: 是否还有下一页 */
data class PageState(val hasMore: Boolean)

/**
 * 分页列表: 下拉刷新 (setOnReload)、上拉加载 (setOnLoadMore), 内容为列表与空提示
 */
class PageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    class Content(val recyclerView: RecyclerView, val emptyText: TextView)

    val content = Content(RecyclerView(context), TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    })

    init {
        setRefreshContent(FrameLayout(context).apply {
            addView(content.recyclerView, FrameLayout.LayoutParams(-1, -1))
            addView(content.emptyText, FrameLayout.LayoutParams(-1, -2, Gravity.CENTER))
        })
    }

    fun setOnReload(block: () -> Unit) = setOnRefreshListener { block() }

    fun setOnLoadMore(block: () -> Unit) = setOnLoadMoreListener { block() }

    /** 每次加载完成: 结束刷新状态, 列表为空时显示空提示, 然后回调 onChanged */
    fun bindData(owner: LifecycleOwner, state: LiveData<PageState>, list: List<*>, onChanged: () -> Unit) {
        state.observe(owner) {
            finishRefresh()
            finishLoadMore()
            setEnableLoadMore(it.hasMore)
            content.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            onChanged()
        }
    }
}
