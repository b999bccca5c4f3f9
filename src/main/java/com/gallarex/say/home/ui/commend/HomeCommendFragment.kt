/*
 * Builds the recommend home screen: an activity-scoped view model loads city info, home info and a
 * one-time home dialog, and observers turn the results into a recommend grid, a banner carousel,
 * category tabs and popups. Home info is requested in initData and again on every onResume. Each
 * successful load resizes the collapsing app bar from the module and banner counts, but tabs are
 * built only from the first non-empty tab list. Scrolling the app bar fades the grid, the banner
 * and the bar background together. When matching is open, a bus event that cancels a match resets
 * the adapter's matching state.
 */
package com.gallarex.say.home.ui.commend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import adapter.HomeCommendAdapter
import adapter.HomeTabStat
import banner.BannerAdapter
import com.google.android.material.appbar.AppBarLayout
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.dialog.FastHeartDialog
import app.overlay.JsonHelper
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.addItemSpacing
import com.gallarex.say.common.extension.bindViewPager
import com.gallarex.say.common.net.entity.BannerBean
import com.gallarex.say.common.net.entity.HomeDialogBean
import com.gallarex.say.common.net.entity.HomeInfoBean
import com.gallarex.say.common.net.entity.MatchSocketBean
import com.gallarex.say.home.ui.home.dialog.SignDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.CircleIndicator
import databinding.HomeCommendBinding
import ext.dp2px
import ext.singleClick
import ext.statusBarHeight
import kotlin.math.abs
import manager.GreetManager
import manager.PermissionEventManager
import popup.Popup
import res.R
import router.Router as AppRouter
import app.home.commend.HomeCommendViewModel

/**
 * 推荐
 */
class HomeCommendFragment : BaseFragment<HomeCommendBinding>() {
    /**
     * Scoped to the host activity, so other fragments of the same activity share this loaded
     * state.
     */
    val viewModel by activityViewModels<HomeCommendViewModel>()
    /**
     * Cleared after the first onResume, so the home dialog is requested once per fragment
     * instance.
     */
    var firstLoad = true
    /**
     * The same list object is handed to bannerAdapter, so it is cleared and refilled in place
     * rather than replaced.
     */
    private val banners: MutableList<BannerBean> = ArrayList<BannerBean>()
    var adapter: HomeCommendAdapter? = null

    /**
     * These three lists stay in step by index and are filled once by refreshTabs; the tab click
     * handler reads tabTypes at the clicked position.
     */
    var fragmentProviders: List<() -> Fragment> = ArrayList()
    var tabNames: List<String> = emptyList()
    var tabTypes: ArrayList<Int> = arrayListOf()

    private fun initMagicIndicator() {
        binding.magicIndicator.bindViewPager(
            this,
            binding.viewPager,
            fragmentProviders,
            tabNames,
            originBottomWidth = 18f,
            width = 20f
        ) { position ->
            val clickType = tabTypes[position]
            HomeTabStat.report(clickType)
        }
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): HomeCommendBinding {
        return HomeCommendBinding.inflate(inflater)
    }

    override fun initData() {
        viewModel.getCityInfo()
        viewModel.getHomeInfo()
    }

    override fun observeViewModel() {
        // Failed responses are ignored. A non-empty recommend list takes priority, and the whole
        // bean is serialized to JSON for FastHeartDialog; otherwise the plain home dialog shows
        // only when show is 1.
        viewModel.homeDialogData.observe(viewLifecycleOwner) { response ->
            if (response.isSuccess) {
                val data = response.data
                // 推荐了打招呼的用户时显示快速心动
                if (!data?.recommend.isNullOrEmpty()) {
                    FastHeartDialog.showRecommendFromJson(JsonHelper.instance.gson().toJson(data))
                } else if (data != null && data.show == 1) {
                    showHomeDialog(response.data)
                }
            }
        }

        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            if (binding.toolbarLayout.visibility == View.VISIBLE) {
                // Applied only while the toolbar is visible. verticalOffset runs from 0 down to
                // minus the scroll range, so alpha goes from 0 to 1; for example, offset -100 with
                // range 200 gives 0.5, which leaves the views at half opacity and the background
                // alpha at 127.
                val alpha = abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
                binding.recyclerView.alpha = 1 - alpha
                binding.banner.alpha = 1 - alpha
                binding.appBarLayout.background.alpha =
                    ((1.0f - alpha) * 255).toInt()
            }
        })

        // 点击筛选
        binding.ivFilter.singleClick { view: View ->
            AppRouter.navigate("/home/filter")
        }

        // 点击签到
        binding.ivSign.singleClick { view: View ->
            context?.let { SignDialog.show(it) }
        }

        viewModel.homeInfoData.observeState(this) {
            onSuccess {
                val statusBarH = requireActivity().statusBarHeight()
                // 列表2行
                val needTwoItem = (it.recommendModule?.size ?: 0) > 2
                // The grid's layout manager is built on the first load. The span count equals the
                // module count, so all modules share one row.
                if (it.recommendModule != null && it.recommendModule!!.isNotEmpty()) {
                    // 推荐位
                    val spanCount = it.recommendModule?.size ?: 4
                    binding.recyclerView.layoutManager = binding.recyclerView.layoutManager ?:
                        GridLayoutManager(
                            requireContext(),
                            if (spanCount != 0) spanCount else 4
                        )
                    adapter?.setHomeInfo(it)
                    binding.recyclerView.visibility = View.VISIBLE
                } else {
                    binding.recyclerView.visibility = View.GONE
                }
                // The collapsing toolbar is shown if there is at least one module or at least one
                // banner.
                binding.toolbarLayout.visibility =
                    if ((it.recommendModule?.size ?: 0) <= 0 && it.banners.isEmpty()) View.GONE else View.VISIBLE

                // 轮播
                banners.clear()
                banners.addAll(it.banners)
                // Needed after the refill because the adapter reads the same list.
                bannerAdapter.notifyDataSetChanged()
                binding.banner.visibility =
                    if (it.banners.isNotEmpty()) View.VISIBLE else View.GONE

                // 间距
                val addH = if (it.banners.isNotEmpty()) 80 else 0
                val magicHeight: Int
                val height: Int
                if (it.recommendModule != null && it.recommendModule!!.isNotEmpty()) {
                    height =
                        (if (needTwoItem) (addH + 214).dp2px() else (addH + 194).dp2px()) + statusBarH
                    magicHeight =
                        (if (needTwoItem) addH + 170 else addH + 150).dp2px()
                } else {
                    height = if (needTwoItem) 214.dp2px() else 194.dp2px() + statusBarH
                    magicHeight = (if (needTwoItem) 170 else 150).dp2px()
                }
                // With nothing to show in the toolbar, the bar shrinks to a fixed 92dp plus the
                // status bar and takes the drawable background instead of the computed heights.
                if (binding.toolbarLayout.visibility != View.VISIBLE) {
                    val layoutParams = binding.appBarLayout.layoutParams
                    layoutParams.height = 92.dp2px() + requireActivity().statusBarHeight()
                    binding.appBarLayout.setBackgroundResource(R.drawable.bg_home_top)
                } else {
                    binding.appBarLayout.layoutParams.height = height
                    binding.toolbarLayout.layoutParams.height = magicHeight
                }
                // Tab lists from later loads are ignored once tabs have been built.
                refreshTabs(it)
            }
        }

        // Checked once, when the observers are registered, so the match observers exist only if
        // matching was open at that moment.
        if (GreetManager.getInstance().isMatchOpen()) {
            viewModel.matchSwitch.observeState(this) {
                onSuccess {
                }
            }

            LiveEventBus.get<MatchSocketBean>("MATCH_ACTION_KEY").observe(this) {
                onMatchSocket(it)
            }
        }
    }

    // 列表分类: 首次拿到分类时建立各分类的列表页
    private fun refreshTabs(info: HomeInfoBean) {
        // Returns early once tabs exist or when the response has none, so the pager is bound only
        // the first time a non-empty tab list arrives.
        if (tabNames.isNotEmpty() || info.tabs.isEmpty()) return
        tabNames = info.tabs.map { it.name }
        tabTypes = ArrayList(info.tabs.map { it.type })
        // Each provider creates a new list fragment for its tab type when invoked.
        fragmentProviders = info.tabs.map { tab -> { CommendListFragment.newInstance(tab.type) } }
        initMagicIndicator()
    }

    // 取消匹配
    private fun onMatchSocket(it: MatchSocketBean) {
        // Only a cancel event changes state; other match events are ignored here.
        if (it.isCancelMatch) {
            adapter?.setMatching(false)
        }
    }

    private fun showHomeDialog(bean: HomeDialogBean?) {
        // An existing dialog is shown again as it is, and bean is not applied to it.
        if (dialog != null) {
            dialog?.show()
            return
        }
        // Missing text fields become empty strings and missing targets dispatch an empty string. A
        // dismissOutside value of 1 allows closing by outside touch and by back press, and the
        // same value is passed to the popup builder.
        dialog =
            BaseDialog(
                requireContext(), bean?.title ?: "", bean?.content ?: "", bean?.leftBtnTxt ?: "",
                bean?.rightBtnTxt ?: "", bean?.dismissOutside == 1, true,
                { PermissionEventManager.dispatch(bean?.leftTo ?: "") },
                { PermissionEventManager.dispatch(bean?.rightTo ?: "") },
                { d: BaseDialog?, v: View? -> }, { d: BaseDialog, v: View ->
                })
        Popup.Builder(requireContext())
            .dismissOnTouchOutside(bean?.dismissOutside == 1)
            .dismissOnBackPressed(bean?.dismissOutside == 1)
            .withDialog(dialog).show()
    }

    override fun initView() {
        val layoutParams = binding.appBarLayout.layoutParams
        // Starting height before home info arrives; observeViewModel replaces it after each
        // successful load.
        layoutParams.height = 44.dp2px() + requireActivity().statusBarHeight()


        adapter = HomeCommendAdapter(viewModel)


        // Top padding equal to the status bar height keeps content below it; it falls back to 0
        // when there is no context.
        binding.appBarLayout.setPadding(
            0,
            this@HomeCommendFragment.context?.statusBarHeight() ?: 0,
            0,
            0
        )
        binding.recyclerView.addItemSpacing(9)
        // 防止item刷新动画
        val itemAnimator = binding.recyclerView.itemAnimator
        // A zero change duration makes item updates from setHomeInfo redraw without the change
        // animation.
        itemAnimator?.changeDuration = 0L
        binding.recyclerView.adapter = adapter
        // Retry re-requests only home info, not the city info or the dialog.
        binding.layoutError.btnRetry.singleClick { view: View ->
            viewModel.getHomeInfo()
        }

        // 轮播图
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner).setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
    }

    override fun onResume() {
        super.onResume()
        // The dialog is requested once, but home info is reloaded on every resume, on top of the
        // first request made in initData.
        if (firstLoad) {
            viewModel.getHomeDialog()
            firstLoad = false
        }
        viewModel.getHomeInfo()
    }

    // ================= 轮播 ===================
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerAdapter(banners, true)
    }

    companion object {
        @JvmStatic
        fun newInstance(): HomeCommendFragment {
            return HomeCommendFragment()
        }
    }


    /**
     * Kept so that showHomeDialog reuses the first dialog it built.
     */
    var dialog: BaseDialog? = null
}
