/*
 * Builds the user's own profile page. initView wires pull-to-refresh, the title fade, the sign-in
 * grid, the banner and one shared click handler, and initData restores the daily online-status
 * choice. onResume, pull-to-refresh, a phone-bind event and invite-code entry all call loadData,
 * which asks the activity-scoped EntertainmentViewModel for user info and my-info. observeData
 * passes each successful result to an inner observer class that fills the views. signInList and
 * bannerList are the lists the adapters read and are refilled in place on each my-info result, and
 * the tags set on the two verification buttons later decide what clicking them does.
 */
package com.gallarex.say.home.ui.home.view

import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gallarex.say.home.ui.home.view.BannerAdapterFactory
import buildinfo.AudioPlayer
import buildinfo.BuildInfo
import app.buildinfo.SettingsHelper
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.gallarex.say.common.base.BaseFragment
import com.gallarex.say.common.dialog.InputInviteCodeDialog
import com.gallarex.say.common.dialog.UserStatusDialog
import com.gallarex.say.common.dialog.YoungerDialog
import com.gallarex.say.common.extension.loadImage as loadUrl
import com.gallarex.say.common.net.entity.BannerBean
import com.gallarex.say.common.net.entity.MyInfo
import com.gallarex.say.common.net.entity.SignIn
import com.gallarex.say.common.net.entity.SignSuccess
import com.gallarex.say.common.net.entity.TodaySignInRecord
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.common.util.AppToast
import com.gallarex.say.home.ui.home.dialog.SignDialog
import com.gallarex.say.home.ui.home.dialog.SignInSuccessDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.indicator.CircleIndicator
import app.binding.HomePageBinding
import ext.clickWithLogin
import ext.dp
import ext.getStatusBarHeight
import app.pay.AppConfigManager
import manager.EntertainmentViewModel
import manager.PermissionEventFactory
import app.pay.UserManager
import manager.ViewHelper
import res.R
import router.Router
import router.RouterPath
import sign.SignAdapter
import com.gallarex.say.home.ui.home.view.ClickListener
import util.ClipboardUtils
import util.DateUtils
import util.KvStore
import app.pay.SessionManager
import util.UserRecent

/**
 * Description:我的
 */
class MineFragment : BaseFragment<HomePageBinding>() {

    /**
     * Backing list handed to SignAdapter once; showSignInRecord clears and refills this same
     * instance, so it must never be reassigned.
     */
    private val signInList = mutableListOf<SignIn>()

    private var activityDesc = ""
    /**
     * NONE is enough because the adapter is only touched from initView and from the my-info
     * observer, both of which are UI callbacks.
     */
    private val signAdapter by lazy(LazyThreadSafetyMode.NONE) {
        SignAdapter(signInList)
    }

    /**
     * Reads bannerList, which is declared further down; the lazy delegate defers construction
     * until initView, after every property initialiser has run.
     */
    private val bannerAdapter by lazy(LazyThreadSafetyMode.NONE) {
        BannerAdapterFactory(bannerList, useScale = true)
    }

    private val bannerList = mutableListOf<BannerBean>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): HomePageBinding {
        return HomePageBinding.inflate(inflater)
    }

    override fun initView() {
        // Only pull-to-refresh is enabled. The refresh indicator is ended by showSignInRecord when
        // my-info arrives, not here.
        binding.refreshLayout.apply {
            setOnRefreshListener { loadData() }
            setEnableLoadMore(false)
        }
        // The H5 test entry shows only in a debug build with H5_TEST stored as true; clicking it
        // opens the clipboard text as a page.
        binding.itemUrl.visibility =
            if (SettingsHelper.isDebug() && KvStore.getBoolean("H5_TEST", false))
                VISIBLE
            else
                GONE
        // Pushes the title below the status bar: a 24px status bar gives a top padding of 24px
        // plus 15dp. A null context falls back to 0.
        val statusBarHeight = context?.getStatusBarHeight() ?: 0
        binding.tvTitle.setPadding(
            binding.tvTitle.paddingLeft,
            statusBarHeight + 15.dp,
            binding.tvTitle.paddingRight,
            binding.tvTitle.paddingBottom
        )
        val mLayoutManager1 = FlexboxLayoutManager(binding.rvSignIn.context)
        mLayoutManager1.justifyContent = JustifyContent.SPACE_BETWEEN
        binding.rvSignIn.layoutManager = mLayoutManager1
        binding.rvSignIn.adapter = signAdapter
        binding.banner.addBannerLifecycleObserver(viewLifecycleOwner)
            .setAdapter(bannerAdapter)
            .setIndicator(CircleIndicator(context))
        // Scroll distance, in pixels, over which the title fades in.
        val toolbarHeight = 44.dp
        // Title alpha follows scroll position. With toolbarHeight at 132px, scrollY 66 gives alpha
        // 0.5, and 132 or more gives 1.
        binding.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            when {
                scrollY <= 0 -> {
                    binding.tvTitle.alpha = 0f
                }

                // The range excludes toolbarHeight itself, so that exact value falls to the else
                // branch and gets alpha 1, the same as the ratio would give.
                scrollY in 1..<toolbarHeight -> {
                    binding.tvTitle.alpha = scrollY.toFloat() / toolbarHeight
                }

                else -> {
                    binding.tvTitle.alpha = 1f
                }
            }

        })
        // A long press opens the test URL only when AudioPlayer.isRelease() is false. Returning
        // false otherwise leaves the press unconsumed, so the ordinary click can still fire.
        binding.layoutSign.setOnLongClickListener {
            if (!AudioPlayer.isRelease()) {
                ViewHelper.openWeb(BuildInfo.testUrl())
                return@setOnLongClickListener true
            }
            return@setOnLongClickListener false
        }
        // Every listed view shares one ClickListenerHelper, which dispatches on view identity. A
        // view left out of this list never reaches its branch in onClick.
        setOnClickListeners(
            clickListener,
            binding.tvEditData,
            binding.tvMoney,
            binding.layoutSign,
            binding.itemBenefit,
            binding.itemUrl,
            binding.tvSetting,
            binding.tvHelp,
            binding.clPortrait,
            binding.tvFollow,
            binding.tvFriend,
            binding.tvCloseFriend,
            binding.tvFans,
            binding.tvRealPhoto,
            binding.bottomRealName,
            binding.tvRealname,
            binding.itemTask,
            binding.itemLevel,
            binding.itemInvite,
            binding.tvTopup,
            binding.ivVip,
            binding.tvBeauty,
            binding.tvPriceSetting,
            binding.itemReportList,
            binding.itemInviteCode,
            binding.tvTaTaID,
            binding.tvWord,
            binding.llUserStatus,
        )
        // The younger dialog is shown only while HAVE_CACHE_YOUNGER is empty, and the marker is
        // written right after showing it. A null config shows neither this dialog nor the beauty
        // entry.
        val config = AppConfigManager.getAppConfig()
        val youngerCache = SessionManager.getString("HAVE_CACHE_YOUNGER", "") ?: ""
        if (config?.showYoungerDialog == 1 && youngerCache.isEmpty()) {
            YoungerDialog.show(requireContext())
            SessionManager.putString("HAVE_CACHE_YOUNGER", "1")
        }
        binding.tvBeauty.visibility = if (config?.showBeauty == 1) VISIBLE else GONE
        // Both who-saw-me blocks open the same route through clickWithLogin; updateMyInfo makes
        // only one of them visible.
        binding.clWhoTop.clickWithLogin {
            Router.navigate("/see/me")
        }
        binding.clWhoCenter.clickWithLogin {
            Router.navigate("/see/me")
        }
    }

    /**
     * A chosen status lasts only for the day. If the cache date is today, the per-user stored
     * value (default 1) is restored. Otherwise status resets to 1, goes to the view model, and the
     * date is restamped.
     */
    override fun initData() {
        val lastCacheTime = SessionManager.getLong("User_Status_Cache_Date", 0L)
        if (DateUtils.isToday(lastCacheTime)) {
            val userId = UserManager.getInstance().getUserId()
            val key = "User_Status_Key_$userId"
            updateUserStatus(
                SessionManager.getInt(key, 1)
            )
        } else {
            viewModel.setUserStatus(1)
            updateUserStatus(1)
            SessionManager.putLong(
                "User_Status_Cache_Date", System.currentTimeMillis()
            )
        }
    }

    override fun observeData() {
        // Binding a phone triggers a full reload of both info requests.
        LiveEventBus.get<Boolean>("BIND_PHONE_SUCCESS").observe(this) {
            loadData()
        }
        // Each successful result builds a fresh inner observer that writes straight into binding;
        // the fragment itself is the lifecycle owner.
        viewModel.userInfoState().observeState(this) {
            onSuccess { UserInfoObserver().updateUserInfo(it) }
        }
        viewModel.myInfoState().observeState(this) {
            onSuccess { MyInfoObserver().updateMyInfo(it) }
        }
        viewModel.signState().observeState(this) {
            onSuccess { SignSuccessObserver().onSignSuccess(it) }
        }
    }

    /**
     * Scoped to the host activity, so other fragments there share the same states and user status.
     */
    private val viewModel by activityViewModels<EntertainmentViewModel>()

    /**
     * Created at construction time. The handler reads binding only inside onClick, which can only
     * run after initView.
     */
    private val clickListener = ClickListenerHelper()

    private val youngerCacheKey = "Younger_Cache_Key"

    /**
     * Compares the clicked view with binding fields by equality. A view with no matching branch
     * does nothing.
     */
    inner class ClickListenerHelper : ClickListener {
        override fun onClick(view: View?) {
            when (view) {
                //H5测试
                binding.itemUrl -> {
                    // Clipboard text, if present, becomes the page parameter; an empty clipboard
                    // does nothing.
                    ClipboardUtils.getText(requireContext())?.let {
                        Router.navigateWithParam("/common/webTranslucent", it.toString())
                    }
                }

                binding.tvEditData -> Router.navigate("/user/edit")
                // Settings receives hasNewReport from the latest my-info state; before any my-info
                // has loaded, the flag is false.
                binding.tvSetting -> Router.to("/mine/setting") {
                    withBoolean(
                        "hasNewReport",
                        viewModel.myInfoState().value?.data?.hasNewReport == 1
                    )
                }

                binding.itemBenefit -> Router.navigate("/mine/charmPriceList")
                binding.tvHelp -> ViewHelper.openCustomerService(message = "我的界面客服来的")
                binding.tvMoney -> Router.navigate("/wallet/index")
                binding.itemInvite -> ViewHelper.openWeb(BuildInfo.inviteUrl())
                // Tourists get a login prompt instead of the sign dialog. Dismissing the dialog
                // reloads my-info so the sign-in row shows the new record.
                binding.layoutSign -> {
                    if (UserManager.getInstance().isTourist()) {
                        AppToast.show(R.string.login_first)
                        return
                    }
                    context?.let { ctx ->
                        SignDialog.show(ctx, onDismiss = {
                            viewModel.loadMyInfo()
                        })
                    }

                }

                binding.clPortrait -> {
                    // With no cached user info, an empty uid is passed.
                    Router.navigateWithParam("/home/userDetail", UserManager.getInstance().getUserInfo()?.uid ?: "")
                }

                // Fans and follows open the same route and differ only in the parameter: 2 for
                // fans, 1 for follows.
                binding.tvFans -> Router.navigateWithParam("/contact/relation", (2).toString())

                binding.tvFollow -> Router.navigateWithParam("/contact/relation", (1).toString())

                binding.tvCloseFriend -> Router.navigate("/life/user")

                binding.tvFriend -> Router.navigate("/see/me")

                // Both verification buttons decide by the tag that updateMyInfo stored. Tags 1 and
                // 2 show a toast; anything else, including a tag still null before my-info, opens
                // certification.
                binding.tvRealname -> {
                    checkAuthThen(binding.tvRealname) { Router.navigate(RouterPath.Auth.Certifica) }
                }

                binding.bottomRealName -> {
                    Router.navigate("/mine/realCenter")
                }

                binding.tvRealPhoto -> {
                    checkAuthThen(binding.tvRealPhoto) { Router.navigate(RouterPath.Auth.Certifica) }
                }

                binding.itemTask -> Router.navigate("/mine/task")

                binding.itemLevel -> Router.navigate("/mine/levelCenter")

                // Recharge is started through AppConfigManager with topupSource set to 1.
                binding.tvTopup -> {
                    AppConfigManager.recharge {
                        it.withString(
                            "topupSource", "1"
                        )
                    }
                }

                binding.ivVip -> Router.navigate("/mine/vip")

                binding.tvTaTaID -> {
                    // Leaves onClick with no toast when user info or its ttno is null. Otherwise
                    // it copies the raw ttno, without the "ID：" prefix shown in tvTaTaID.
                    var ttno: String? = UserManager.getInstance().getUserInfo()?.ttno ?: return
                    ClipboardUtils.copy(context, ttno)
                    AppToast.show("ID复制成功")
                }

                binding.tvPriceSetting -> Router.navigate("/messgae/setting")

                //填写邀请码
                binding.itemInviteCode -> {
                    // After a code is submitted, the callback reloads both infos, and the new
                    // needFillInviteCode can then hide itemInviteCode.
                    context?.let {
                        InputInviteCodeDialog.show(it) {
                            loadData()
                        }
                    }
                }

                binding.tvBeauty -> {
                    PermissionEventFactory.openBeauty()
                }

                //举报中心
                binding.itemReportList -> {
                    Router.navigate("/mine/reportCenter")
                }
                //常用语
                binding.tvWord -> Router.navigate("/add/commonWords")

                // The chosen status is drawn and stored for the current user, then passed to the
                // view model.
                binding.llUserStatus -> {
                    UserStatusDialog.show(requireActivity()) { status ->
                        updateUserStatus(status)
                        viewModel.setUserStatus(status)
                    }
                }
            }
        }
    }


    /**
     * Reloads on every return to the page, so data refreshes after any screen opened from here
     * closes.
     */
    override fun onResume() {
        super.onResume()
        loadData()
    }

    /**
     * Starts both requests, then sets the two gender-dependent entries from the cached user rather
     * than the new results. itemBenefit and itemReportList are visible together, only when the
     * user is not a man.
     */
    override fun loadData() {
        viewModel.loadUserInfo()
        viewModel.loadMyInfo()
        binding.itemBenefit.visibility = if (!UserManager.getInstance().isMan()) VISIBLE else GONE
        binding.itemReportList.visibility = if (UserManager.getInstance().isMan()) GONE else VISIBLE
    }


    /**
     * Fills the header from the user-info result; the avatar is loaded at 36dp.
     */
    inner class UserInfoObserver() {
        fun updateUserInfo(user: UserBaseInfoResponse) {
            binding.tvNickname.text = user.nickname
            binding.tvTaTaID.text = "ID：${user.ttno}"
            binding.portraitView.portraitIv.loadUrl(user.avatar, 36.dp)
        }
    }

    private fun getAuthStatusText(status: Int): String? {
        return when (status) {
            0 -> null
            1 -> "审核中"
            2 -> "已认证"
            else -> "认证失败 请修改"
        }
    }

    /**
     * The tag is an Int only after updateMyInfo has set it. The when compares by equality, so
     * boxed 1 and 2 still match.
     */
    private fun checkAuthThen(targetView: View, action: () -> Unit) {
        when (targetView.tag) {
            1 -> { // 审核中
                AppToast.show("工作人员会在1~3个工作日完成审核")
            }

            2 -> { // 已认证
                AppToast.show("已完成认证")
            }

            else -> action()
        }
    }

    /**
     * Applies one my-info result to the whole page on each successful load, so every view it
     * touches is set explicitly to shown or hidden.
     */
    inner class MyInfoObserver() {
        fun updateMyInfo(myinfo: MyInfo) {
            val today = myinfo.todaySignInRecord
            showSignInRecord(today)
            binding.tvCharmLevel.text = myinfo.womanLevel
            binding.tvCharmLevel.visibility = if (!myinfo.womanLevel.isNullOrEmpty())
                VISIBLE
            else
                GONE
            // Null counts show as "0" for these two; follow and fans counts are passed through as
            // given.
            binding.tvCloseFriend.setFirstLineText(myinfo.feedNum ?: "0")
            binding.tvFriend.setFirstLineText(myinfo.visitorNum ?: "0")
            binding.tvFollow.setFirstLineText(myinfo.followNum)
            binding.tvFans.setFirstLineText(myinfo.fansNum)
            binding.tvTaskText.text = myinfo.taskText
            binding.tvTaskType.text = myinfo.taskTypeName
            // The adapter keeps its own copy, so the refilled list is handed to it.
            bannerList.clear()
            bannerList.addAll(myinfo.banner)
            bannerAdapter.setDatas(bannerList)
            binding.banner.visibility = if (myinfo.banner.isNotEmpty()) VISIBLE else GONE

            //设置认证状态图标
            UserManager.getInstance().getUserInfo()?.let {

                // The verification row hides when the cached user has sex 1 or both statuses equal
                // 2. Only the else branch writes the tags, so while the row is hidden the tags
                // keep their earlier values.
                if (it.sex == 1 || (myinfo.avatarStatus == 2 && myinfo.realStatus == 2)) {
                    binding.bottomRealName.visibility = GONE
                } else {
                    binding.bottomRealName.visibility = VISIBLE
                    binding.tvRealname.isSelected = myinfo.realStatus == 2
                    binding.tvRealname.tag = myinfo.realStatus  // 存储状态码
                    binding.tvRealPhoto.isSelected = myinfo.avatarStatus == 2
                    binding.tvRealPhoto.tag = myinfo.avatarStatus
                }
            }
            val isShowUserInfoReward = myinfo.isShowUserInfoReward

            if (isShowUserInfoReward == 1) {
                binding.llEditReward.visibility = VISIBLE
                if (UserManager.getInstance().isMan()) {
                    binding.ivEditReward.setImageResource(R.drawable.ic_edit_reward_man)
                } else {
                    binding.ivEditReward.setImageResource(R.drawable.ic_edit_reward_woman)
                }

            } else {
                binding.llEditReward.visibility = GONE
            }
            binding.tvVipButton.text = myinfo.vip.button
            binding.tvVipExplain.text = myinfo.vip.explain
            // Both badges share one count, and a count of 0 or less hides them. The same count is
            // posted on WHO_SEE_ME_CLEAR_READ for other listeners.
            binding.tvNewLookMe.visibility = if (myinfo.unread.visitor > 0) VISIBLE else GONE
            binding.tvNewLookMe.text = UserRecent.formatCount(myinfo.unread.visitor).toString()
            binding.tvNewLookMe1.visibility = if (myinfo.unread.visitor > 0) VISIBLE else GONE
            binding.tvNewLookMe1.text = UserRecent.formatCount(myinfo.unread.visitor).toString()
            LiveEventBus.get<Int>("WHO_SEE_ME_CLEAR_READ")
                .post(myinfo.unread.visitor)
            binding.tvTopupTips.visibility = if (myinfo.hasRechargeFirst) VISIBLE else GONE
            binding.itemInvite.visibility = if (myinfo.inviteShow == 1) VISIBLE else GONE
            binding.tvInviteContent.text = myinfo.inviteText
            binding.tvInviteContent.visibility = if (myinfo.inviteText.isNotEmpty()) VISIBLE else GONE
            binding.itemInviteCode.visibility = if (myinfo.needFillInviteCode == 1) VISIBLE else GONE


            val config = AppConfigManager.getAppConfig()
            // For a man, disableManBind equal to 1 overrides needFillInviteCode and hides the
            // invite-code entry.
            if (UserManager.getInstance().isMan()) {
                if (config?.disableManBind == 1) {
                    binding.itemInviteCode.visibility = GONE
                }
            }

            if (binding.itemInvite.visibility == VISIBLE) {
                binding.clWhoCenter.visibility = GONE
                binding.clWhoTop.visibility = VISIBLE
            } else {
                binding.clWhoCenter.visibility = VISIBLE
                binding.clWhoTop.visibility = GONE
            }

            binding.tvNewReport.visibility = if (myinfo.hasNewReport == 1) VISIBLE else GONE


        }

        /**
         * The sign button dims to 0.5 when todaySignIn is 1. The list is refilled in place and the
         * whole adapter redrawn. The refresh indicator is finished here, so it ends only on a
         * successful my-info.
         */
        private fun showSignInRecord(today: TodaySignInRecord) {
            val sign = today.todaySignIn //今天已签到
            if (sign == 1) {
                binding.tvSignIn.text = "已签到"
                binding.tvSignIn.alpha = 0.5f
            } else {
                binding.tvSignIn.text = "去签到"
                binding.tvSignIn.alpha = 1f
            }
            activityDesc = today.activityDesc
            binding.tvSignDays.text = today.signDays
            signInList.clear()
            signInList.addAll(today.signInList)
            signAdapter.notifyDataSetChanged()
            binding.refreshLayout.finishRefresh()
        }
    }

    /**
     * After a successful sign-in, reloads my-info and shows the success dialog; nothing happens if
     * the fragment has no context.
     */
    inner class SignSuccessObserver() {
        fun onSignSuccess(it: SignSuccess) {
            context?.run {
                viewModel.loadMyInfo()
                SignInSuccessDialog.show(this, it)
            }
        }
    }

    /**
     * Stores the status under the per-user key before drawing it. Values outside 1 to 3 are still
     * stored but leave the icon and text unchanged.
     */
    private fun updateUserStatus(status: Int) {
        val userId = UserManager.getInstance().getUserId()
        val key = "User_Status_Key_$userId"
        SessionManager.putInt(key, status)
        when (status) {
            1 -> {
                binding.ivUserStatus.setImageResource(R.drawable.ic_user_status_online)
                binding.tvUserStatus.text = "在线"
            }

            2 -> {
                binding.ivUserStatus.setImageResource(R.drawable.ic_user_status_cheer)
                binding.tvUserStatus.text = "加油"
            }

            3 -> {
                binding.ivUserStatus.setImageResource(R.drawable.ic_user_status_busy)
                binding.tvUserStatus.text = "忙碌"
            }
        }
    }


    /**
     * Plain factory that takes no arguments.
     */
    companion object {
        @JvmStatic
        fun newInstance() = MineFragment()
    }

}
