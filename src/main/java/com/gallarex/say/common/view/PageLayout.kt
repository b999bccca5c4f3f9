/*
 * Wraps a pull-to-refresh layout around a RecyclerView and an empty-text label, with plain text
 * header and footer. Callers wire reload and load-more actions. bindData then ties a page-state
 * LiveData to the layout. Each emission ends both loading animations, toggles load-more by hasMore
 * and shows or hides the empty label from the caller's list. That list must already hold the new
 * items before the state is posted.
 */
package com.gallarex.say.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import app.ui.text.DensityUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent

/** 一次分页加载完成: 是否还有下一页 */
data class PageState(val hasMore: Boolean)

/**
 * 分页列表: 下拉刷新 (setOnReload)、上拉加载 (setOnLoadMore), 内容为列表与空提示
 */
class PageLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SmartRefreshLayout(context, attrs) {

    class Content(val recyclerView: RecyclerView, val emptyText: TextView)

    /**
     * The empty label starts hidden and is shown only by bindData.
     */
    val content = Content(RecyclerView(context), TextView(context).apply {
        gravity = Gravity.CENTER
        visibility = View.GONE
    })

    init {
        setRefreshHeader(Header(context))
        setRefreshFooter(Footer(context))
        // Both children sit in one FrameLayout, so the empty label overlays the centre of the list
        // area.
        setRefreshContent(FrameLayout(context).apply {
            addView(content.recyclerView, FrameLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            addView(content.emptyText, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER))
        })
    }

    fun setOnReload(block: () -> Unit) = setOnRefreshListener { block() }

    fun setOnLoadMore(block: () -> Unit) = setOnLoadMoreListener { block() }

    /** 每次加载完成: 结束刷新状态, 列表为空时显示空提示, 然后回调 onChanged */
    fun bindData(owner: LifecycleOwner, state: LiveData<PageState>, list: List<*>, onChanged: () -> Unit) {
        state.observe(owner) {
            // Both are finished because the state does not record which gesture started the load.
            finishRefresh()
            finishLoadMore()
            // When hasMore is false, pull-up is disabled until a later state with hasMore true
            // turns it back on.
            setEnableLoadMore(it.hasMore)
            // The caller's list is checked at emission time, so an empty list after a reload shows
            // the label.
            content.emptyText.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            onChanged()
        }
    }
}

/** 刷新头与加载尾: 一行状态文字 */
private open class StateText(context: Context, private val idle: String, private val working: String) :
    SimpleComponent(context, null, 0) {
    private val text = TextView(context).apply {
        gravity = Gravity.CENTER
        // The vertical padding is 16dp above and below, converted to pixels.
        setPadding(0, DensityUtils.dp(16), 0, DensityUtils.dp(16))
        setTextColor(0xFF999999.toInt())
    }

    init {
        addView(text, LayoutParams(MATCH_PARENT, WRAP_CONTENT))
        text.text = idle
    }

    override fun onStateChanged(layout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
        // Refreshing or Loading shows the working text; every other state, including
        // release-to-refresh, shows the idle text.
        text.text = if (newState == RefreshState.Refreshing || newState == RefreshState.Loading) working else idle
    }
}

/**
 * Header and Footer differ only in their texts and in which marker interface they implement, which
 * lets the layout accept them in those roles.
 */
private class Header(context: Context) : StateText(context, "下拉刷新", "正在刷新..."), RefreshHeader

private class Footer(context: Context) : StateText(context, "上拉加载更多", "正在加载..."), RefreshFooter
