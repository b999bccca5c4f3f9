/*
 * Shows one topic's posts in two tabs, newest and hot, below a header with the topic's name and a
 * publish button. The FeedTopic read from the intent gives its id to the view model. The same id
 * goes into the route of each tab fragment, and the publish dialog reads it back from the view
 * model. When the view model's topicState succeeds, it fills the header name. Overridden
 * properties hand this layout's views to BaseTopicActivity.
 */
package com.gallarex.say.feed.tag

import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.gallarex.say.common.extension.bindViewPager
import com.gallarex.say.common.extension.setupPager
import com.gallarex.say.common.net.entity.FeedTopic
import com.gallarex.say.common.widget.BaseTitleBar
import com.gallarex.say.feed.BaseTopicActivity
import databinding.ActivityFeedTopicBinding
import app.ui.text.DensityUtils
import publish.PublishDialog
import res.R
import router.Router
import statusbar.StatusBarUtils
import viewmodel.FeedTopicViewModel

/**
 * 话题
 */
@Route(path = "/life/topic")
class FeedTopicActivity : BaseTopicActivity<ActivityFeedTopicBinding>() {

    /**
     * Holds page factories, not fragment instances; entry i builds the page whose tab label is
     * tabTitles[i].
     */
    private val fragments = mutableListOf<() -> Fragment>()
    private val tabTitles = mutableListOf<String>() // title
    private val topic by lazy {
        // Null when the launching intent has no FeedTopic under INFO_KEY; it is read lazily on
        // first access in initView.
        intent.getParcelableExtra<FeedTopic>("INFO_KEY")
    }
    private val viewModel by viewModels<FeedTopicViewModel>()

    override fun inflateBinding() = ActivityFeedTopicBinding.inflate(layoutInflater)
    override fun initView() {
        super.initView()
        // A local copy is needed because a delegated property cannot be smart cast to non-null.
        val topic = topic
        if (topic != null) {
            // The view model keeps this id, and showPublishDialog later reads it back as topicId.
            viewModel.setTopicId(topic.id)
        } else {
            finish()
        }
        val activity = this
        val vp2 = binding.vpType
        // 话题的两个分类: 最新与热门
        listOf("最新" to "new", "热门" to "hot").forEach { (title, type) ->
            tabTitles.add(title)
            // Both tabs route to the same fragment path and differ only in type, "new" or "hot";
            // if Router returns null, an empty Fragment still keeps two pages.
            fragments.add { Router.fragment("/life/fragment/user?type=$type&topicId=${topic?.id}") {} ?: Fragment() }
        }
        setupPager(vp2)
        binding.tabLife.bindViewPager(
            activity,
            vp2,
            fragments,
            tabTitles,
            selectedList = R.color.tab_selected,
            normalTextSize = 24F
        )
        // Index 1 is the "热门" (hot) pair, so the screen opens on hot posts; false skips the scroll
        // animation.
        vp2.setCurrentItem(1, false)
        binding.btnPublish.setOnClickListener {
            showPublishDialog()
        }
        // 状态栏高度
        var statusBarHeight = StatusBarUtils.getStatusBarHeight(activity)
        binding.tvTagName.updateLayoutParams<ConstraintLayout.LayoutParams> {
            // Sets the name's top margin to the status bar height plus DensityUtils.dp(48).
            topMargin = statusBarHeight + DensityUtils.dp(48)
        }

        binding.ivBack.setOnClickListener {
            finish() // 设置返回操作
        }
    }

    /**
     * 观察状态
     */
    override fun observeState() {
        // Only the success branch is handled; a null topic sets null text, which a TextView shows
        // as empty.
        viewModel.topicState.observeState(this) {
            onSuccess { topic ->
                binding.tvTagName.text = topic?.name
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {

    }

    /**
     * 打开发布
     */
    private fun showPublishDialog() {
        // Passes the id stored by setTopicId during initView.
        PublishDialog.show(supportFragmentManager, viewModel.topicId)
    }

    /**
     * Each override supplies one view of this binding to BaseTopicActivity.
     */
    override val topLayout: View
        get() = binding.layoutTop // 顶部的区域
    override val appBar: AppBarLayout
        get() = binding.appbar
    override val titleBar: BaseTitleBar
        get() = binding.titleBar
    override val emptyView: View
        get() = binding.vEmpty
}
