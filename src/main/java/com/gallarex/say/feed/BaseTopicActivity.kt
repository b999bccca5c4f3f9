/*
 * Collapsible topic page. The title bar stays invisible while the top area is expanded and becomes
 * visible only when the AppBarLayout is fully collapsed. Subclasses supply the views.
 */
package com.gallarex.say.feed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.widget.BaseTitleBar
import com.google.android.material.appbar.AppBarLayout

/**
 * 话题页: 可折叠的顶部 (topLayout) 收起后显示标题栏
 */
abstract class BaseTopicActivity<VB : ViewBinding> : BaseActivity<VB>() {
    abstract val topLayout: View
    abstract val appBar: AppBarLayout
    abstract val titleBar: BaseTitleBar
    abstract val emptyView: View

    override fun initView() {
        titleBar.visibility = View.INVISIBLE
        // offset runs from 0 when expanded down to -totalScrollRange when collapsed. With a range
        // of 300, only offset -300 sums to 0 and shows the bar.
        appBar.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { bar, offset ->
            titleBar.visibility = if (bar.totalScrollRange + offset == 0) View.VISIBLE else View.INVISIBLE
        })
    }
}
