/*
 * Paged user list for one home category. Reloads and load-more both go through
 * CommendListViewModel, which tracks the last loaded page. A page-1 result replaces the adapter
 * and later pages append to it. Every result ends with finishLoading, which also decides whether
 * load-more stays enabled and whether the empty text shows. A HOME_REFRESH_LIST_KEY event reloads
 * from page 1.
 */
package com.gallarex.say.home.ui.commend

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.data.HomeApi
import app.network.ApiProvider
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.net.entity.HomeListBean
import com.gallarex.say.common.net.entity.HomePageBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import databinding.FragmentCommendListBinding
import home.commend.adapter.CommendListAdapter
import unnamed.StateLiveData

/**
 * 首页某个分类的用户列表: 下拉刷新, 上拉加载下一页; 筛选保存后 (HOME_REFRESH_LIST_KEY) 重新加载
 */
class CommendListFragment : BaseFragment<FragmentCommendListBinding>() {
    private val viewModel by viewModels<CommendListViewModel>()
    /**
     * getInt gives 0 for a missing key, so the default of 1 applies only when there is no
     * arguments bundle.
     */
    private val type by lazy { arguments?.getInt("type") ?: 1 }
    private var adapter: CommendListAdapter? = null

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCommendListBinding.inflate(inflater, container, false)

    override fun initView() {
        binding.pageLayout.content.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.pageLayout.content.emptyText.text = "暂时没有合适的人"
        // A pull-to-refresh restarts from page 1.
        binding.pageLayout.setOnReload { viewModel.load(type, true) }
        // Load-more asks for the page after the last one that succeeded.
        binding.pageLayout.setOnLoadMore { viewModel.load(type, false) }
        // Any value on the event, true or false, reloads from page 1.
        LiveEventBus.get<Boolean>("HOME_REFRESH_LIST_KEY").observe(viewLifecycleOwner) { viewModel.load(type, true) }
    }

    override fun observeData() {
        viewModel.pageState.observeState(viewLifecycleOwner) {
            onSuccess { page ->
                if (page.page == 1) {
                    // A fresh adapter on page 1 drops all rows from earlier pages.
                    adapter = CommendListAdapter(this@CommendListFragment, page.list.toMutableList(), page, type)
                    binding.pageLayout.content.recyclerView.adapter = adapter
                } else {
                    // Later pages append. If page 1 never succeeded, the adapter is null and they
                    // are skipped.
                    adapter?.appendItems(page.list)
                }
                finishLoading(page.hasMore)
            }
            onFailure { _, msg ->
                AppToast.show(msg)
                // Load-more stays enabled after a failure so the same page can be asked for again.
                finishLoading(true)
            }
        }
    }

    override fun initData() = viewModel.load(type, true)

    private fun finishLoading(hasMore: Boolean) {
        binding.pageLayout.finishRefresh()
        binding.pageLayout.finishLoadMore()
        binding.pageLayout.setEnableLoadMore(hasMore)
        // The empty text shows when there is no adapter or it has 0 items.
        binding.pageLayout.content.emptyText.visibility = if (adapter?.itemCount ?: 0 == 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * The category goes in the arguments and is read back by type.
         */
        fun newInstance(type: Int) = CommendListFragment().apply { arguments = bundleOf("type" to type) }
    }
}

/** 分类用户列表的分页加载 */
class CommendListViewModel : BaseViewModel() {
    val pageState = StateLiveData<HomePageBean<HomeListBean>>()
    /**
     * The last page that loaded successfully, 0 before any.
     */
    private var page = 0

    fun load(type: Int, first: Boolean) {
        // After page 2 has loaded, load-more asks for 3 and a refresh asks for 1.
        val next = if (first) 1 else page + 1
        request({ ApiProvider.create(HomeApi::class.java).homeList(type, next) }) {
            // On failure page stays unchanged, so the next load-more asks for the same page again.
            if (it.isSuccess) page = next
            pageState.value = it
        }
    }
}
