/*
 * Runs the "life" home tab, which holds a tab bar over a view pager of category pages, a banner, a
 * new-feed badge and an empty layout for failed loads. `loadData` asks `FeedViewModel` for
 * banners, and `onResume` loads the categories while no tab titles exist yet. A successful
 * category load rebuilds the page factories and titles in place and notifies the pager adapter. A
 * failed load shows the empty layout, whose refresh button asks again. The `banners` list is owned
 * here and read by `bannerAdapter`, so it is refilled in place and never replaced.
 */
package com.gallarex.say.feed.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.bindMagicIndicator
import com.gallarex.say.common.extension.initViewPager
import com.gallarex.say.common.http.entity.ApiResponse
import com.gallarex.say.common.net.entity.BannerBean
import com.gallarex.say.common.net.entity.BannerResponse
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.CircleIndicator
import app.pay.FeedViewModel
import app.binding4.BannerIndicatorBinding as HomeLifeBinding
import router.Router
import th.SheetHelper
import banner.BannerAdapter
import yi.LifeViewModel
import app.overlay.NumberUtils

/**
 * "动态"界面
 */
@Route(path = "/life/home")
class HomeLifeFragment : BaseFragment<HomeLifeBinding>() {

    /**
     * Pages are kept as factories, so a Fragment is only created through the Router when a factory is
     * invoked.
     */
    private val fragments = mutableListOf<() -> Fragment>()
    /**
     * Kept parallel to `fragments`, so the title at each index belongs to the page factory at the
     * same index.
     */
    private val tabTitles = mutableListOf<String>()

    private val lifeViewModel: LifeViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()
    /**
     * Built on first use around the same `banners` list instance. No locking is used, and it is
     * only touched from the fragment's callbacks.
     */
    private val bannerAdapter: BannerAdapter by lazy(LazyThreadSafetyMode.NONE) { BannerAdapter(banners, true) }
    private val banners = mutableListOf<BannerBean>()

    private var lastResumeTime = 0L


    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomeLifeBinding {
        return HomeLifeBinding.inflate(inflater, container, false)
    }

    /**
     * The result comes back through `bannerLiveData`, which `onBannerResponse` handles.
     */
    override fun loadData() {
        // 获取banner数据
        feedViewModel.fetchFeeds(2)
    }

    override fun initView() {
        // If there is no context the margin is left as it is.
        binding.tabLife.updateLayoutParams<ConstraintLayout.LayoutParams> {
            context?.let { ctx -> topMargin = DensityUtils.getStatusBarHeight(ctx) }
        }

        binding.vpType.initViewPager()
        context?.run {
            // The indicator gets the list objects themselves, so the in-place clear and add in
            // `observeViewModels` change what it shows after `notifyDataSetChanged`.
            binding.tabLife.bindMagicIndicator(
                this@HomeLifeFragment,
                binding.vpType,
                fragments,
                tabTitles,
                normalTextSize = 18f,
                selectedTextSize = 20f
            )
        }

        ClickBinder.click(binding.praiseView, block = ::onPraiseClick)
        ClickBinder.click(binding.retryView, block = ::onEmptyRetryClick)
        // Loads the category tabs again after a failure.
        binding.emptyLayout.refreshButton.setOnClickListener(::onRefreshClick)

        // Banner
        binding.banner
            .addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
    }

    override fun observeViewModels() {
        feedViewModel.bannerLiveData().observe(this, ::onBannerResponse)
        // A sticky observer also gets the last count posted before it subscribed.
        LiveEventBus.get<Int>("NEW_FEED")
            .observeSticky(this) { onNewFeedCount(it) }
        lifeViewModel.entertainState().observeState(this) {
            // 加载成功：按返回的分类重建标签页
            onSuccess { table ->
                binding.emptyLayout.root.visibility = View.GONE
                // Both lists are cleared together, so their indices stay aligned and a repeated
                // success never adds duplicate tabs.
                fragments.clear()
                tabTitles.clear()
                // A null list leaves no tabs, so `tabTitles` stays empty and the next `onResume`
                // loads again.
                table.list?.forEach { tab ->
                    fragments.add { Router.fragment(tab.path) {} ?: Fragment() }
                    tabTitles.add(tab.name)
                }
                // Stored as factories, so a page is only created when invoked, and a null route
                // result becomes an empty `Fragment`. With no adapter set, nothing is refreshed.
                binding.vpType.adapter?.notifyDataSetChanged()
            }
            // 加载失败：显示重试布局
            onError { _, _ ->
                binding.emptyLayout.root.visibility = View.VISIBLE
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lastResumeTime = System.currentTimeMillis()

        // `tabTitles` is only filled by a successful load, so every resume fetches the categories
        // until one succeeds.
        if (tabTitles.isEmpty()) {
            lifeViewModel.loadLifeData()
        }
    }

    override fun onPause() {
        super.onPause()

        System.currentTimeMillis()
    }

    private fun onPraiseClick(view: View) {
        Router.navigate("/life/praise")
    }

    private fun onEmptyRetryClick(view: View) {
        showSheet()
    }

    private fun onRefreshClick(view: View) {
        lifeViewModel.loadLifeData()
    }

    private fun showSheet() {
        SheetHelper.show(parentFragmentManager)
    }

    /* region Data Handle */
    // --------------------------------------------------------------------------- data handle
    /**
     * 获取Banner数据
     *
     * @param response API响应
     */
    private fun onBannerResponse(response: ApiResponse<BannerResponse>) {
        // A success with an empty or null list hides the banner and still clears the old items.
        if (response.isSuccess) {
            binding.banner.visibility =
                if (response.data?.list.isNullOrEmpty()) View.GONE else View.VISIBLE
            banners.clear()
            response.data?.list?.let { banners.addAll(it) }
            bannerAdapter.notifyDataSetChanged()
        } else {
            binding.banner.visibility = View.GONE
        }
    }

    /**
     * 新动态
     */
    private fun onNewFeedCount(count: Int) {
        // A zero or negative count hides the badge, but the text is set either way.
        binding.tvLikeMsg.visibility = if (count > 0) View.VISIBLE else View.GONE
        binding.tvLikeMsg.text = NumberUtils.formatCount(count)
    }

    /* endregion Data Handle */
}
