/*
 * Shows one user's profile page. It turns the INFO_KEY extra into a lookup key for
 * UserDetailViewModel and binds the loaded UserDetailBean into the name, badges, tags, voice
 * signature, media banner, feed pager and bottom action bar. A scroll listener fades the title bar
 * from transparent to opaque as the page scrolls. The view model's current userDetail value is
 * shared state: click handlers and event-bus observers read it and do nothing while it is null.
 * The DetailBanner is created only once data arrives, and scrolling, voice playback and
 * image-viewer events then pause, resume, hide or show it.
 */
package com.gallarex.say.home.ui.detail

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.View
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import audio.AudioRecorderHolder
import binding.ActivityNewUserDetailBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.bindClickListener
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setColorfulText
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.net.entity.UserDetailBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.listener.OnPageChangeListener
import app.userlog.Logger
import app.pay.CallManager
import app.pay.UserManager
import res.R
import popup.DialogBuilder
import router.Router
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils
import userdetail.BannerAdapter2
import userdetail.FeedViewModel
import userdetail.UserDetailViewModel
import util.ClipboardUtils
import app.overlay.SystemBarInsets

//个人详情页
@Route(path = "/home/userDetail")
class NewUserDetailActivity : BaseActivity<ActivityNewUserDetailBinding>() {

    /**
     * Holds the loaded profile; most handlers below read userDetail().value?.data and return early
     * while it is still null, so taps and events before loading finishes are ignored.
     */
    private val userViewModel: UserDetailViewModel by viewModels()
    private val feedViewModel: FeedViewModel by viewModels()
    /**
     * Falls back to an empty string when the extra is missing, and that value then goes through
     * the ttno branch in initView.
     */
    private val infoKey by lazy { intent.getStringExtra("INFO_KEY") ?: "" }

    /**
     * The pager asks these lambdas for fragments on demand, and its item count is simply this
     * list's size. Anything that adds a provider must therefore also call notifyDataSetChanged, as
     * bindUserDetail does.
     */
    private val fragmentProviders: MutableList<() -> Fragment> = mutableListOf()
    private val tabTitles = mutableListOf<String>()

    private var pagerAdapter: FragmentStateAdapter? = null

    /**
     * Stays null until setupTopBanner runs; every use goes through ?. so scroll, audio and event
     * callbacks that fire earlier leave the banner alone.
     */
    private var banner: DetailBanner? = null

    override fun inflateBinding(): ActivityNewUserDetailBinding {
        return ActivityNewUserDetailBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.navigation_bar) // 设置导航栏颜色
            .navigationBarDarkIcon(true) // 设置导航栏图标为黑色
            .init()
    }

    override fun initView() {
        // Keys longer than 17 characters are passed as a user id; shorter ones, including the
        // empty fallback, are passed as a ttno.
        if (infoKey.length > 17) {
            userViewModel.setUserId(infoKey)
        } else {
            userViewModel.setTtno(infoKey)
        }

        // This is read before any data loads and decides between the more button, shown for other
        // users, and the edit button, shown for oneself.
        val isTargetSelf = userViewModel.isSelf()
        binding.titleBar.ivRightMoreBar?.visibility = if (!isTargetSelf) View.VISIBLE else View.GONE
        binding.tvEditInfo.visibility = if (isTargetSelf) View.VISIBLE else View.GONE
        binding.tvEditInfo.setOnClickListener {
            Router.navigate("/user/edit")
        }
        // 获取状态栏高度
        val statusBarHeight = SystemBarInsets.getStatusBarHeight(this)
        val titleBar = binding.titleBar

        // The header starts fully transparent with white icons over the banner; the scroll
        // listener raises these alphas later.
        titleBar.tvTitleBar?.alpha = 0f
        titleBar.userHeader?.alpha = 0f
        titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 0))
        titleBar.ivBackBar?.setColorFilter(Color.WHITE)
        titleBar.ivRightMoreBar?.setColorFilter(Color.WHITE)

        // 调整 Toolbar 高度和 padding
        titleBar.setPadding(0, statusBarHeight, 0, 0)
        // Top padding pushes the bar's content below the status bar, so the height adds the status
        // bar height to keep 56dp for the bar itself.
        val params = titleBar.layoutParams as ConstraintLayout.LayoutParams
        params.height = DensityUtils.dp2px(56) + statusBarHeight
        titleBar.layoutParams = params

        binding.nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            if (userViewModel.userDetail().value?.isSuccess != true) {
                return@OnScrollChangeListener
            }
            val maxScroll = DensityUtils.dp2px(200)
            // Alpha ramps linearly over the second 200dp of scroll. At density 3, maxScroll is
            // 600px: scrollY 300 gives 0, 900 gives (900-600)/600 = 0.5, 1200 gives 1, and
            // anything above 1200 also gives 1.
            val alpha = when {
                scrollY < maxScroll -> 0f
                scrollY > maxScroll * 2 -> 1f
                else -> (scrollY - maxScroll).toFloat() / (maxScroll)
            }

            // Kept under its name as it stands: while alpha is below 0.5 the icons are white and
            // statusBarDarkFont gets false. From 0.5 up, the icons turn black and the status bar
            // text goes dark.
            val needDarkFont = alpha < 0.5f

            (alpha * 255).toInt().takeIf { it in 0..255 }?.let {
                titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, it))
            }
            titleBar.userHeader?.alpha = alpha
            titleBar.tvTitleBar?.alpha = alpha
            val screenIconColor = if (needDarkFont) {
                Color.WHITE
            } else {
                Color.BLACK
            }
            titleBar.ivBackBar?.setColorFilter(screenIconColor)
            titleBar.ivRightMoreBar?.setColorFilter(screenIconColor)
            // Only the two extremes change the banner's state. Fully opaque hides it, fully
            // transparent shows it again, and values in between leave it as it was.
            if (alpha == 1f) {
                banner?.onHidden()
            } else if (alpha == 0f) {
                banner?.onShown()
            }

            // The bar setup is applied again on every scroll event so the status bar font follows
            // the header's current opacity.
            ImmersionBar.with(this)
                .statusBarDarkFont(!needDarkFont, 0.0F)  // 使用 0.0F 作为默认值
                .navigationBarColor(R.color.navigation_bar)              // 设置导航栏颜色
                .navigationBarDarkIcon(true)           // 设置导航栏图标为黑色
                .init()
        })

        // 初始化ViewPager2
        pagerAdapter = object : FragmentStateAdapter(this) {
            // The count and the fragments come from fragmentProviders, so the pager stays empty
            // until bindUserDetail adds a feed provider.
            override fun getItemCount() = fragmentProviders.size
            override fun createFragment(position: Int) = fragmentProviders[position].invoke()
        }
        binding.vpType.adapter = pagerAdapter

        // 绑定点击事件
        binding.apply {
            ClickBinder.bindClick(ivChat, true, clickListener)
            ClickBinder.bindClick(ivSmallChat, true, clickListener)
            ClickBinder.bindClick(bottomBtn, true, clickListener)
            ClickBinder.bindClick(tvEditInfo, true, clickListener)
            ClickBinder.bindClick(levelIv, true, clickListener)
            // tv_call is looked up through the root view rather than a binding field. It opens
            // CallDialog only once profile data exists.
            root.findViewById<View>(R.id.tv_call).setOnClickListener {
                val data = userViewModel.userDetail().value?.data ?: return@setOnClickListener
                DialogBuilder.DialogBuilderImpl(this@NewUserDetailActivity)
                    .asCustom(CallDialog(this@NewUserDetailActivity, data.uid, data.nickname, data.avatar)).show()
            }
            ClickBinder.bindClick(goddessLevelIv, true, clickListener)
            bindClickListener(clickListener, voiceSignLayout)
            ClickBinder.bindClickAction(realNameLayout, action = { v->
                Router.navigateWithType("/mine/realCenter",1)
            })
            ClickBinder.bindClickAction(realPortraitLayout, action = { v->
                Router.navigateWithType("/mine/realCenter",1)
            })
            titleBar.setRightMoreClick {
                // The more menu runs through UserManager.runWithCheck with a MoreClickAction bound
                // to this activity.
                UserManager.getInstance().runWithCheck(MoreClickAction(this@NewUserDetailActivity))
            }

            idTv.setOnLongClickListener {
                val data = userViewModel.userDetail().value?.data ?: return@setOnLongClickListener false
                ClipboardUtils.copy(this@NewUserDetailActivity, data.ttno)
                AppToast.show(getString(R.string.id_prefix) + "号复制成功")
                // Returning false leaves the long press unconsumed.
                false
            }
            idTv.setOnClickListener {
                val data = userViewModel.userDetail().value?.data ?: return@setOnClickListener
                ClipboardUtils.copy(this@NewUserDetailActivity, data.ttno)
                AppToast.show(getString(R.string.id_prefix) + "号复制成功")
            }

            tagsView.homeIdAction = {
                val id = it.replace("ID：", "")
                ClipboardUtils.copy(this@NewUserDetailActivity, id)
                AppToast.show(getString(R.string.id_prefix) + "号复制成功")
            }
        }

    }

    override fun observeData() {
        // 用户信息观察
        userViewModel.userDetail().observeState(this) {
            // Both callbacks receive the loaded UserDetailBean: one binds the page content, the
            // other builds the top banner.
            onSuccess { data ->
                bindUserDetail(data)
            }
            onDataLoaded { data ->
                setupTopBanner(data)
            }
            onError { code, msg ->
                if (code == HttpError.INVALID_USER.code || code == HttpError.INVALID_BY_USER.code) {
                    binding.titleBar.setIvBackColor(R.color.back_icon)
                    showEmptyState()
                    binding.emptyTv.text = msg
                    binding.emptyTv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@NewUserDetailActivity, R.mipmap.ic_invalid_user),
                        null,
                        null
                    )
                } else {
                    showEmptyState()
                }
            }
        }

        // The payload is compared with the loaded uid. On a match, isGreet is set to 1 on the
        // cached bean itself, so updateBottomBar switches the button to chat. updateBottomBar is
        // called even when the uid does not match.
        LiveEventBus.get<String>("USER_HEART").observe(
            this
        ) { s: String? ->
            val uid = userViewModel.userDetail().value?.data?.uid
            if (uid == s)
                userViewModel.userDetail().value?.data?.isGreet = 1
            updateBottomBar()
        }
        LiveEventBus.get<Boolean>("FEED_DELETE").observe(
            this
        ) { b: Boolean? ->
        }
        feedViewModel.feedState().observeState(this) {
            onSuccess {

            }
        }
        feedViewModel.feedExtraState().observeState(this) {
            onSuccess {

            }
        }
        // While an image is shown, voice playback stops and a visible banner pauses; when it
        // closes, a visible banner resumes. A hidden banner is left alone either way.
        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").observe(this) {
            if (it == true) {
                AudioRecorderHolder.getInstance().stop()
                if (banner?.isHidden() == false) {
                    banner?.pause()
                }
            } else {
                if (banner?.isHidden() == false) {
                    banner?.resume()
                }
            }
        }

        // Only remark events for the uid on screen apply. A cancel clears the cached remark to "",
        // so updateNameViews falls back to the nickname.
        LiveEventBus.get<Remark>("USER_SET_REMARK").observe(this) {
            // The event's targetUid is compared with the loaded user's uid, not the INFO_KEY extra.
            if (it.targetUid != userViewModel.userDetail().value?.data?.uid) return@observe
            val data = userViewModel.userDetail().value?.data ?: return@observe
            if(it.isCancelRemark) {
                data.remark = ""
            } else {
                data.remark = it.remark
            }
            updateNameViews(data)
        }

    }

    private fun bindUserDetail(data: UserDetailBean) {
        // 1. 头像处理
        binding.ivSmallHeader.loadImage(data.avatar, radius = DensityUtils.dp2px(14))
        // After this, the view model is keyed by uid even when the page was opened with a ttno.
        userViewModel.setUserId(data.uid)

        // 2. 名字和ID处理
        updateNameViews(data)

        // 3. 用户属性标签
        binding.ageView.setGenderAge(data.isMale, data.age)

        // 4. 等级图标
        binding.levelIv.apply {
            // Nobility and VIP badges appear only for male users, while the real-portrait label
            // and goddess badge appear only for female users. Each icon also needs a non-empty
            // URL.
            visibility = if (data.nobilityLevelIcon.isNotEmpty() && data.isMale) View.VISIBLE else View.GONE
            loadImage(data.nobilityLevelIcon)
        }
        binding.vipIv.visibility = if (data.isVip && data.isMale) View.VISIBLE else View.GONE

        binding.realPortraitTv.visibility = if (data.isRealPortrait && !data.isMale) View.VISIBLE else View.GONE
        binding.goddessLevelIv.apply {
            visibility = if (data.goddessLevelIcon.isNotEmpty() && !data.isMale) View.VISIBLE else View.GONE
            loadImage(data.goddessLevelIcon)
        }

        // 5. 语音签名/问候语
        if (data.audioLength > 0) {
            binding.voiceSignLayout.visibility = View.VISIBLE
            // The length is shown with a trailing double quote, so audioLength 12 displays as 12".
            binding.tvAudioLength.text = "${data.audioLength}\""
        } else {
            binding.voiceSignLayout.visibility = View.GONE
        }
        binding.idTv.text = "ID:${data.ttno}"
        // The text is filled in but the view is hidden; the ID reaches the user through the first
        // entry of tagsView instead.
        binding.idTv.visibility = View.GONE
        bindTopBanner(data)

        // 8. 动态/点单模块
        if (data.feedNum > 0) {
            userViewModel.setFeedNum(data.feedNum)
            fragmentProviders.add {
                FeedFragmentProvider(bean = data)
            }
            binding.tvFeedCount.text = "动态(${data.feedNum})"
            binding.tvFeedCount.visibility = View.VISIBLE
            binding.vpType.visibility = View.VISIBLE
            pagerAdapter?.notifyDataSetChanged()
        } else {
            binding.vpType.visibility = View.GONE
            binding.tvFeedCount.visibility = View.GONE
        }
        updateBottomBar()
        // The transition is attached after the first updateBottomBar, so later child visibility
        // changes in the bottom bar animate. One example is ivChat hiding after a greet.
        binding.layoutBottom.layoutTransition =  LayoutTransition()

    }

    private fun bindTopBanner(data: UserDetailBean) {
        binding.apply {
            clDream.visibility = if (data.sign.isNotEmpty()) View.VISIBLE else View.GONE
            tvSign.text = data.sign

            // The first tag is always the ID entry, followed by one "title：info" entry for each
            // baseinfo item in order.
            val infos = mutableListOf<String>().apply {
                add("ID：${data.ttno}")
                addAll(data.baseinfo.map { "${it.title}：${it.info}" })
            }
            tagsView.setTags(infos)

            ivRealName.isSelected = data.isRealName
            ivRealPortrait.isSelected = data.isRealPortrait
        }
    }

    /**
     * Playback sets ivVoicePlay's selected state to false, so true here puts the icon back to its
     * idle state. The banner paused for playback is also resumed.
     */
    var audioListener: AudioRecorderHolder.AudioPlayerListener? = object :
        AudioRecorderHolder.AudioPlayerListener {
        override fun onFinish(success: Boolean?) {

            binding.ivVoicePlay.isSelected = true
            banner?.resume()
        }
    }
    override fun loadData() {
        userViewModel.loadUserDetail()
    }
    private fun setupTopBanner(data: UserDetailBean) {
        // 检查是否有视频内容
        val hasVideo = data.topBannerBean.firstOrNull()?.bgVideo?.isNotEmpty() == true
        binding.topBanner.isAutoLoop(!hasVideo) // 有视频则不自动切换

        banner = DetailBanner(
            this,
            data.topBannerBean
        )
        // The banner is registered as a lifecycle observer, so it receives this activity's
        // lifecycle events from here on.
        lifecycle.addObserver(banner!!)

        // 初始化小轮播
        binding.rvSmall.apply {
            // The thumbnail strip shows only when there is more than one banner item.
            visibility = if (data.topBannerBean.size > 1) View.VISIBLE else View.GONE
            layoutManager = LinearLayoutManager(this@NewUserDetailActivity, RecyclerView.HORIZONTAL, false)
        }

        // 设置适配器
        val smallAdapter =
            BannerAdapter2(this@NewUserDetailActivity, data.topBannerBean) { position ->
                // 点击小轮播联动大轮播
                binding.topBanner.setCurrentItem(position + 1, false)
                // A thumbnail tap at position p selects big-banner item p + 1 without animation
                // and pauses the banner.
                banner?.pause()
            }
        binding.rvSmall.adapter = smallAdapter

        // 绑定轮播事件
        binding.topBanner.addBannerLifecycleObserver(this).setAdapter(banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // The selected position is passed unchanged to the thumbnail scroll, the banner
                // and the thumbnail highlight; notifyDataSetChanged redraws the whole strip to
                // move that highlight.
                override fun onPageSelected(position: Int) {
                Logger.log("test2",position.toString())
                    // 滚动小轮播
                    binding.rvSmall.smoothScrollToPosition(position)
                   banner?.selectPage(position,true)
                    // 选中当前项
                    smallAdapter.setSelectedPosition(position)
                    smallAdapter.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {
                }
            })
    }

    private fun updateNameViews(data: UserDetailBean) {
        // A null or empty remark, including the "" written when a remark is cancelled, takes the
        // nickname branch.
        val isRemarkEmpty = data.remark.isNullOrEmpty()

        if (!isRemarkEmpty) {
            // 显示备注名，原名作为副标题
            binding.titleBar.setTitle(data.remark)
            // With a remark, the remark becomes the title and main name, and the nickname is shown
            // in brackets beneath it. Both use the decoration colour when there is one.
            setColorfulText(binding.nameTv, data.remark ?: "", data.decoration?.colorNickname)
            binding.tvRawName.visibility = View.VISIBLE
            setColorfulText(binding.tvRawName, "(${data.nickname})", data.decoration?.colorNickname)
        } else {
            // 直接显示原名
            binding.titleBar.setTitle(data.nickname)
            binding.tvRawName.visibility = View.GONE
            setColorfulText(binding.nameTv, data.nickname, data.decoration?.colorNickname)
        }
        binding.titleBar.setHeader(data.avatar)
    }

    // 更新底部按钮
    private fun updateBottomBar() {
        // Returns early with no data or for one's own profile, so layoutBottom is never made
        // visible there.
        val data = userViewModel.userDetail().value?.data ?: return
        if (data.isSelf) return // 自己不显示底部按钮

        binding.layoutBottom.visibility = View.VISIBLE

        // The tag written here is read by clickListener: "chat" opens a private chat, anything
        // else goes down the greet path.
        if (data.isGreet == 1) { // 已打招呼
            binding.apply {
                bottomBtn.setBackgroundResource(R.drawable.bg_bottom_chat)
                ivChat.visibility = View.GONE
                ivBottomIcon.setImageResource(R.mipmap.ic_chat)
                // The tags "chat" and "heart" are what the bottom_btn branch of clickListener
                // checks to choose between starting a chat and sending a greet.
                bottomBtn.tag = "chat"
                tvBottomText.text = "私聊"
            }
        } else { // 未打招呼
            binding.apply {
                bottomBtn.setBackgroundResource(R.drawable.bg_bottom_greet)
                ivChat.visibility = View.VISIBLE
                bottomBtn.tag = "heart"
                // Both genders get the same label; only the greet icon differs.
                if (data.isMale) { // 男性用户
                    tvBottomText.text = "搭讪"
                    ivBottomIcon.setImageResource(R.mipmap.ic_greet_male)
                } else { // 女性用户
                    tvBottomText.text = "搭讪"
                    ivBottomIcon.setImageResource(R.mipmap.ic_greet_female)
                    ivBottomIcon.setImageResource(R.mipmap.ic_greet_female)
                }
            }
        }
    }

    // 显示空状态
    private fun showEmptyState() {
        // The empty state forces an opaque white header with black back icon and dark status bar
        // text. It hides the content, pager, edit and bottom areas and shows emptyTv.
        binding.titleBar.tvTitleBar?.alpha = 1f
        binding.titleBar.userHeader?.alpha = 1f
        binding.titleBar.setBackgroundColor(Color.WHITE)
        binding.titleBar.ivBackBar?.setColorFilter(Color.BLACK)
        binding.titleBar.ivRightMoreBar?.visibility = View.GONE
        binding.layoutTop.visibility = View.GONE
        binding.vpType.visibility = View.GONE
        binding.tvEditInfo.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.emptyTv.visibility = View.VISIBLE
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0F)  // 使用 0.0F 作为默认值
            .navigationBarColor(R.color.navigation_bar)              // 设置导航栏颜色
            .navigationBarDarkIcon(true)           // 设置导航栏图标为黑色
            .init()
    }

    /**
     * One listener serves every view bound in initView and picks its action by view id. Ids with
     * no branch here do nothing.
     */
    private val clickListener = View.OnClickListener { v: View? ->
        val viewId = v?.id

        when (viewId) {
            R.id.bottom_btn -> {
                val data = userViewModel.userDetail().value?.data ?: return@OnClickListener
                // 已打招呼 (tag 为 chat) 时私聊
                if (v?.tag == "chat") {
                    CallManager.startChat(data.uid, data.avatar, data.nickname)
                } else {
                    // Before a greet, bottom_btn goes through runWithCheck with a HeartAction
                    // carrying the profile.
                    UserManager.getInstance().runWithCheck(HeartAction(this@NewUserDetailActivity, data))
                }
            }

            R.id.iv_chat -> {
                val data = userViewModel.userDetail().value?.data ?: return@OnClickListener
                CallManager.startChat(
                    data.uid,
                    data.avatar,
                    data.nickname
                )
            }

            R.id.ll_voice -> {
                val audioRecorder = AudioRecorderHolder.getInstance()
                // Taps are ignored while audio is preparing. A tap during playback stops it;
                // otherwise the banner pauses, the signature plays with audioListener, and the
                // play icon is deselected.
                if (audioRecorder.isPreparing()) {
                    return@OnClickListener
                }
                if (audioRecorder.isPlaying()) {
                    audioRecorder.stop()
                } else {
                    banner?.pause()
                    audioRecorder.play(userViewModel.userDetail().value?.data?.audio , audioListener)
                    binding.ivVoicePlay.isSelected = false
                }
            }

            R.id.ll_edit -> {
                Router.navigate("/user/edit")
            }

            // For a tag other than "chat", this branch calls sendGreet directly with the root view
            // and the user-detail front page, without going through runWithCheck.
            R.id.bottom_btn_container -> {
                val data = userViewModel.userDetail().value?.data ?: return@OnClickListener
                if (v?.tag == "chat") {
                    CallManager.startChat(
                        data.uid,  data.avatar, data.nickname
                    )
                } else {
                    UserManager.getInstance().sendGreet(
                        this@NewUserDetailActivity,
                        binding.root,
                        data.uid,
                        null,
                        null,
                        BuyDiamondViewFrontPage.USER_DETAIL_GO.frontPage
                    )
                }
            }

            R.id.iv_ninth -> {
                Router.navigate("/mine/levelCenter")
            }

            R.id.iv_therd -> {
                Router.navigateWithType("/mine/levelCenter",1)
            }
        }
    }


    /**
     * Voice playback stops when the page pauses, except while a call is in progress.
     */
    override fun onPause() {
        super.onPause()
        if (!UserManager.getInstance().isInCall()) {
            AudioRecorderHolder.getInstance().stop()
        }
    }
}
