/*
 * Shows entertainment categories as tabs, each tab building an EntertainmentListFragment for its
 * record id only when the factory is invoked. initView hands the shared fragments and tabTitles
 * lists to setupIndicator. On each successful load, bindObservers refills those same lists and
 * notifies the pager adapter and tab navigator. For users who are not male, it also keeps the
 * match button label in step with event-bus messages and shows a tip that leads to face
 * certification or video upload. The background observer is registered forever in bindObservers
 * and removed in onDestroy.
 */
package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import binding.FragmentEntertainmentBinding
import app.buildinfo.BuildInfo as AppBuildInfo
import router.RouterPath
import com.gallarex.say.common.base.BaseDialog
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.extension.setupIndicator
import com.gallarex.say.common.net.entity.H5Bean
import com.gallarex.say.common.net.entity.MatchSocketBean
import com.jeremyliao.liveeventbus.LiveEventBus
import app.pay.AppConfigManager
import app.overlay.JsonHelper
import app.pay.SessionManager
import app.pay.UserManager
import app.ui.text.DensityUtils
import app.ui.text.bindClick as bind
import viewmodel.EntertainmentViewModel

/**
 * 娱乐Fragment
 */
class EntertainmentFragment : BaseFragment<FragmentEntertainmentBinding>() {
    companion object {
        @JvmStatic
        fun newInstance(): EntertainmentFragment {
            return EntertainmentFragment()
        }
    }

    /**
     * Holds factories, not fragment instances. The lists are cleared and refilled in place, never
     * replaced, so the objects passed to setupIndicator stay the ones that get updated.
     */
    private val fragments = mutableListOf<() -> EntertainmentListFragment>()
    private val tabTitles = mutableListOf<String>()

    /**
     * Scoped to the host activity, so other fragments in that activity share this view model and
     * its state.
     */
    private val viewModel by activityViewModels<EntertainmentViewModel>()

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): FragmentEntertainmentBinding = FragmentEntertainmentBinding.inflate(inflater, container, false)

    override fun bindObservers() {
        if (!UserManager.instance.isMale()) {
            binding.matchTv.bind {
                SessionManager.navigate(AppBuildInfo.MatchPage)
            }
            // Observed with the activity as lifecycle owner, not the fragment.
            LiveEventBus.get<H5Bean>("WEB_ACTION_KEY").observe(requireActivity(), { bean ->
                if (bean.isMatchCall()) {
                    binding.matchTv.text = if (bean.isMatching()) "速配中..." else "速配"
                }

            })
            LiveEventBus.get<MatchSocketBean>("MATCH_ACTION_KEY").observe(requireActivity(), {
                if (it.isCancelMatch()) {
                    binding.matchTv.text = "速配"
                }
            })
            // observeForever has no lifecycle owner, so this observer stays registered until
            // onDestroy removes it. It is registered only for female users.
            LiveEventBus.get<Boolean>("APP_BACKGROUND").observeForever(backgroundObserver)
        }
        // A success with an empty result leaves both lists empty, and onResume then calls refresh
        // again on the next resume.
        viewModel.state.observeState(this) {
            onSuccess {
                fragments.clear()
                tabTitles.clear()
                if (it.isNotEmpty()) {
                    it.map { record ->
                        tabTitles.add(record.title)
                        fragments.add {
                            EntertainmentListFragment.newInstance(
                                record.id
                            )
                        }
                    }
                }
                // Both notifications use safe calls, so nothing happens if the adapter or
                // navigator has not been set yet.
                binding.vpType.adapter?.notifyDataSetChanged()
                binding.tabEntertainmentFragment.navigator?.notifyDataSetChanged()
            }
            onFailure {
            }
        }
    }

    override fun initView() {
        // Visibility is set only when the config callback runs. Until then, matchTv keeps whatever
        // visibility the layout gives it.
        AppConfigManager.getAppConfig(lifecycleScope) {
            // The match button shows only to female users, and only when the config enables
            // it.
            val showMatch = !UserManager.instance.isMale() && it.isFemaleFastMatchShow()
            binding.matchTv.isVisible = showMatch
        }
        // If the fragment has no context, the tab indicator is never set up.
        context?.let { context ->
            binding.tabEntertainmentFragment.updateLayoutParams<ConstraintLayout.LayoutParams> {
                // Moves the tab strip down by the status bar height.
                topMargin = DensityUtils.getStatusBarHeight(context)
            }
            binding.tabEntertainmentFragment.setupIndicator(
                fragmentManager = this,
                viewPager = binding.vpType,
                fragments = fragments,
                titles = tabTitles,
                normalTextSize = 18f,        // 正常状态字体18sp
                selectedTextSize = 20f       // 选中状态字体20sp
            )

        }
        refreshTipGo()
        // Retries the load through the same state observer.
        binding.layoutRefresh.btnRefresh.setOnClickListener {
            viewModel.refresh()
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        LiveEventBus.get<Boolean>("APP_BACKGROUND").removeObserver(backgroundObserver)
    }

    /**
     * Chooses the tip for users who are not male. If userInfo exists and isRealPortrait() is
     * false, it shows the recommend text and the certification dialog. Otherwise, a null or empty
     * bgVideo shows the pin-to-top text and the upload dialog. Otherwise the tip is hidden. A null
     * userInfo makes bgVideo null, so it falls into the second case.
     */
    private fun refreshTipGo() {
        if(!UserManager.instance.isMale()){
            val userInfo = UserManager.instance.userInfo
            if(userInfo != null && !userInfo.isRealPortrait()) {
                binding.tvTipGo.isVisible = true
                binding.tvTipGo.setText("我也要上推荐")
                binding.tvTipGo.bind {
                    showAuthDialog(true)
                }
            } else if(UserManager.instance.userInfo?.bgVideo.isNullOrEmpty()){
                binding.tvTipGo.isVisible = true
                binding.tvTipGo.setText("我也要置顶")
                binding.tvTipGo.bind {
                    showAuthDialog(false)
                }
            }else{
                binding.tvTipGo.isVisible = false
            }
        } else{
            binding.tvTipGo.isVisible = false
        }
    }

    override fun onResume() {
        super.onResume()
        // An empty tabTitles means no non-empty result has loaded yet.
        if (tabTitles.isEmpty()) {
            viewModel.refresh()
        }
        // Re-evaluated on each resume, so the tip follows the current user info.
        refreshTipGo()
    }

    override fun onInvisible() {
    }

    override fun onStart() {
        super.onStart()
        // Restores the label from JsonHelper.isMatching() on every start, independent of the bus
        // events.
        binding.matchTv.text =
            if (JsonHelper.isMatching()) "速配中..." else "速配"
    }

    private fun showAuthDialog(isCertification: Boolean) {
        // True leads to the certification prompt and the face-scan page. False leads to the upload
        // prompt and the show-video page.
        val msg = if(!isCertification) "上传真人视频，即可获得置顶推荐特权" else "完成真人认证才可申请该权限，是否前往认证？"
        val btn = if(!isCertification) "去上传" else "去认证"
        BaseDialog.show(requireContext(), "温馨提示", msg, "取消", btn,
            onNegativeClick = {

            }, onPositiveClick = {
                if(!isCertification) {
                    SessionManager.navigate(RouterPath.Certification.PAGE_SHOW_VIDEO)
                }else{
                    SessionManager.navigate(RouterPath.Certification.PAGE_FACE_SCAN)
                }
            })
    }

    /**
     * Initialized when the fragment is constructed, so it exists before bindObservers registers
     * it. A true value resets the label to its idle text.
     */
    val backgroundObserver = Observer<Boolean> { isBack ->
        if (isBack) {
            binding.matchTv.text = "速配"
        }
    }
}
