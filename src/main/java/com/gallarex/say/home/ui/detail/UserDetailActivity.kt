/*
 * Shows one user's profile, loaded through UserDetailViewModel with a key taken from the launching
 * intent. initView sets up a transparent title bar, the tab pager over two still-empty lists, and
 * click handling before any data exists. initData starts the request. initObserver handles its
 * success, error or failure, fills the header banner, basic info and tabs, and listens to app-wide
 * events for greetings, feed deletion, image viewing and remarks. Scrolling the collapsing app bar
 * drives the title bar's opacity, its icon tint and the status-bar font, and banner video is
 * paused and resumed around voice playback.
 */
package com.gallarex.say.home.ui.detail

import android.animation.LayoutTransition
import android.graphics.Color
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.R
import audio.AudioRecorderHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseActivity
import com.gallarex.say.common.extension.bindClickListener
import com.gallarex.say.common.extension.bindViewPager
import com.gallarex.say.common.extension.loadImage
import com.gallarex.say.common.extension.setNickname
import com.gallarex.say.common.http.entity.HttpError
import com.gallarex.say.common.net.entity.BuyDiamondViewFrontPage
import com.gallarex.say.common.net.entity.Remark
import com.gallarex.say.common.net.entity.UserDetailBean
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.youth.banner.listener.OnPageChangeListener
import app.binding.UserDetailBinding
import app.ui.text.ClickBinder
import app.ui.text.DensityUtils
import app.userlog.Logger
import app.pay.CallManager as ChatLauncher
import app.pay.UserManager
import router.Router as RouterHelper
import span.SpanAdapter
import userdetail.BannerAdapter2
import userdetail.FeedViewModel
import userdetail.UserDetailViewModel
import app.pay.CallManager
import app.overlay.SystemBarInsets

/**
 * 个人资料
 */
class UserDetailActivity : BaseActivity<UserDetailBinding>() {

    /**
     * Holds the profile request state. Many handlers below read userDetail().value and do nothing
     * while its data is still null.
     */
    val userViewModel: UserDetailViewModel by viewModels()

    /**
     * Only its block and report results are observed here. Success of either one closes the
     * screen.
     */
    val feedViewModel: FeedViewModel by viewModels()

    /**
     * Falls back to an empty string when the extra is missing. That zero-length key goes through
     * setTtno in initView.
     */
    val infoKey: String by lazy {
        intent.getStringExtra("INFO_KEY") ?: ""
    }

    /**
     * Assigned by initBanner once data arrives. Until then every banner?. call is skipped.
     */
    @kotlin.jvm.JvmField
    var banner: DetailBanner? = null

    /**
     * Page factories for the view pager, appended by setUserDetailData in the same order as
     * tabTitles, so index i of both lists describes the same tab.
     */
    @kotlin.jvm.JvmField
    val fragments = mutableListOf<() -> Fragment>()

    /**
     * Index 0 is the about tab. Index 1, when present, is the feed tab, whose count the
     * FEED_DELETE handler rewrites.
     */
    @kotlin.jvm.JvmField
    val tabTitles = mutableListOf<String>()

    /**
     * The offset listener and setLoadError re-init ImmersionBar with these same navigation-bar
     * settings, adding a status-bar font choice.
     */
    override fun initStatusBar() {
        ImmersionBar.with(this)
            .navigationBarColor(R.color.navigation_bar)
            .navigationBarDarkIcon(true)
            .init()
    }

    override fun initView() {
        // 长度大于17时按uid加载
        if (infoKey.length > 17) {
            // For example, an 18-character key is looked up as a uid, while a 17-character key is
            // looked up as a ttno.
            userViewModel.setUid(infoKey)
        } else {
            userViewModel.setTtno(infoKey)
        }

        // isSelf is asked right after the key is set and before the request, so the three
        // self-dependent controls below rely on that key alone.
        val isSelf = userViewModel.isSelf()
        binding.verifyLayout.visibility =
            if (isSelf && !UserManager.getInstance().isRealNameVerified() && !UserManager.getInstance().isRealPortraitVerified()) VISIBLE else GONE
        binding.titleBar.ivRightMoreBar?.visibility = if (!isSelf) VISIBLE else GONE
        binding.tvEditInfo.visibility = if (isSelf) VISIBLE else GONE

        binding.tvEditInfo.setOnClickListener {
            RouterHelper.navigate("/user/edit")
        }

        // The title bar sits under the status bar. Its top padding plus its height of status bar +
        // 56dp keep its content below the status bar, and it starts fully transparent with white
        // icons over the banner.
        val statusBarHeight = SystemBarInsets.getStatusBarHeight(this)
        val titleBar = binding.titleBar
        titleBar.tvTitleBar?.alpha = 0f
        titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, 0))
        titleBar.ivBackBar?.setColorFilter(Color.WHITE)
        titleBar.ivRightMoreBar?.setColorFilter(Color.WHITE)
        titleBar.setPadding(0, statusBarHeight, 0, 0)
        val layoutParams =
            titleBar.layoutParams as CollapsingToolbarLayout.LayoutParams
        layoutParams.height = statusBarHeight + DensityUtils.dp2px(56)
        titleBar.layoutParams = layoutParams

        // Runs on every app-bar offset change but acts only once a successful profile is loaded,
        // so an error screen keeps the fixed styling from setLoadError.
        binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
            val apiResponse = userViewModel.userDetail().value
            if (apiResponse != null && apiResponse.isSuccess) {
                // 展开的范围
                val range = appBarLayout.totalScrollRange
                // 百分比，从0-1
                val percent = Math.abs(offset * 1F) / range
                // Opacity stays 0 for the first half of the scroll range and rises linearly over
                // the second half. With range 400 and offset -300: alphaP = (300 - 200) / 200 =
                // 0.5 and alpha = 127. At offset -100 it stays 0, and at -400 it reaches 1 and
                // 255.
                var alphaP = 0F
                var alpha = (255 * alphaP).toInt()
                if (Math.abs(offset) * 2 > range) {
                    alphaP = Math.abs(offset / 1F).toFloat() - range / 2
                    alphaP /= (range / 2).toFloat()
                    alpha = (255 * alphaP).toInt()
                }
                // Below half opacity the icons stay white and the status bar gets light text. From
                // 0.5 upward the icons turn black and the status bar gets dark text.
                val isStatusBarDarkFont = alphaP < 0.5F
                // Keeps the value inside the 0..255 alpha range that setAlphaComponent accepts.
                if (alpha in 0..255) {
                    titleBar.setBackgroundColor(ColorUtils.setAlphaComponent(Color.WHITE, alpha))
                }

                titleBar.tvTitleBar?.alpha = alphaP
                val iconTintColor = if (isStatusBarDarkFont) Color.WHITE else Color.BLACK
                titleBar.ivBackBar?.setColorFilter(iconTintColor)
                titleBar.ivRightMoreBar?.setColorFilter(iconTintColor)
                // Only the fully collapsed and fully expanded ends notify the banner. In-between
                // offsets leave it alone.
                if (percent == 1F) {
                    banner?.onCollapsed()
                } else if (percent == 0F) {
                    banner?.onExpanded()
                }

                ImmersionBar.with(this)
                    .statusBarDarkFont(!isStatusBarDarkFont, 0.0f)
                    .navigationBarColor(R.color.navigation_bar)
                    .navigationBarDarkIcon(true)
                    .init()
            }
        })

        val fragmentCreator = {
            SpanAdapter(this)
        }

        val indicator = binding.tabIndicator

        // The pager is bound to the fragments and tabTitles lists while they are still empty.
        // setUserDetailData fills them later and then notifies the indicator and the adapter.
        bindViewPager(
            indicator,
            this,
            binding.vpType,
            fragments,
            tabTitles,
            selectTextColor = 0,
            textSize = 17F,
            selectTextSize = 17F,
            isAnimation = true,
            fragmentCreator = fragmentCreator
        )

        // All these views share clickListener, which dispatches on view id.
        ClickBinder.bind(binding.ivChat, true, clickListener)
        ClickBinder.bind(binding.ivCover, true, clickListener)
        ClickBinder.bind(binding.layoutChat, true, clickListener)
        ClickBinder.bind(binding.tvEditInfo, true, clickListener)
        ClickBinder.bind(binding.levelIv, true, clickListener)
        ClickBinder.bind(binding.goddessLevelIv, true, clickListener)
        bindClickListener(clickListener, binding.voiceSignLayout, binding.tvRealPhoto)

        // The more button is visible only on other users' profiles, and the dialog is created
        // inside runAfterCheck.
        titleBar.setRightMoreClick {
            UserManager.getInstance().runAfterCheck {
                BlackDialogFragment(this)
            }
        }

        // Copies the loaded ttno and shows a toast. Before the profile loads, a long press does
        // nothing.
        binding.tvTtno.setOnLongClickListener {
            var detailBean = userViewModel.userDetail().value

            detailBean?.data?.let {
                CallManager.copyText(
                    this@UserDetailActivity,
                    it.ttno
                )
                AppToast.show("${getString(R.string.account_id_name)}号复制成功")
            }
            // Returning false leaves the long click unconsumed.
            false
        }

    }

    /**
     * Each branch that needs the profile reads userDetail().value fresh and ignores the tap while
     * data is null.
     */
    private val clickListener = View.OnClickListener {
        when (it?.id) {
            R.id.layoutChat -> {
                var detailBean = userViewModel.userDetail().value

                detailBean?.data?.let { userDetail ->
                    val isSendMessage = it.tag == "chat"

                    // The tag is set by updateButtonUI: "chat" once isGreet is 1, otherwise
                    // "heart". So the same button first sends a greeting and later opens a chat.
                    if (isSendMessage) {
                        ChatLauncher.startChat(
                            friendId = userDetail.uid,
                            icon = userDetail.avatar,
                            title = userDetail.nickname
                        )
                    } else {
                        // sendHeart receives the root view and the front-page marker from
                        // BuyDiamondViewFrontPage.USER_DETAIL_GO.
                        UserManager.getInstance().sendHeart(
                            this,
                            binding.root,
                            userDetail.uid,
                            frontPage = BuyDiamondViewFrontPage.USER_DETAIL_GO.frontPage
                        )
                    }
                }

            }
            R.id.tvRealPhoto -> {
                RouterHelper.navigate("/user/realHeader")
            }
            R.id.tvEditInfo -> {
                RouterHelper.navigate("/user/edit")
            }

            R.id.levelIv -> {
                RouterHelper.navigate("/mine/levelCenter")
            }

            // The cover dialog receives the loaded profile and is created inside runAfterCheck.
            R.id.ivCover -> {
                var detailBean = userViewModel.userDetail().value

                detailBean?.data?.let { userDetail ->
                    UserManager.getInstance().runAfterCheck {
                        CoverDialogFragment(this, userDetail)
                    }
                }
            }
            // 语音播放音频
            R.id.voiceSignLayout -> {
                var audioPlayer = AudioRecorderHolder.getInstance()
                // Taps are ignored while the shared holder is recording.
                if (audioPlayer.isRecording()) {
                    return@OnClickListener
                }

                // A tap toggles playback. If audio is playing, it stops. Otherwise banner video is
                // paused, the profile's audio starts and the playing icon is shown; audioListener
                // undoes both when playback ends.
                if (audioPlayer.isPlaying()) {
                    audioPlayer.stop()
                } else {
                    banner?.pauseVideo()
                    audioPlayer.play(
                        userViewModel.userDetail().value?.data?.audio,
                        audioListener
                    )
                    binding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_playing)
                }


            }
            // 聊天
            R.id.ivChat -> {

                var detailBean = userViewModel.userDetail().value

                detailBean?.data?.let { userDetail ->
                    ChatLauncher.startChat(
                        friendId = userDetail.uid,
                        icon = userDetail.avatar,
                        title = userDetail.nickname
                    )
                }
            }
            R.id.goddessLevelIv -> {
                RouterHelper.navigateWithIndex("/mine/levelCenter", 1)
            }
        }
    }

    /**
     * stop() restores the idle voice icon and resumes banner video, reversing what the
     * voiceSignLayout branch did at start.
     */
    var audioListener: AudioRecorderHolder.AudioPlayerListener? =
        object : AudioRecorderHolder.AudioPlayerListener {

            override fun stop(success: Boolean?) {
                binding.ivVoicePlay.setImageResource(R.mipmap.ic_voice_play)
                banner?.resumeVideo()
            }

        }

    /**
     * Voice playback survives leaving the screen only when background play is enabled.
     */
    override fun onPause() {
        super.onPause()
        if (!UserManager.getInstance().isBackgroundPlayEnabled()) {
            AudioRecorderHolder.getInstance().stop()
        }
    }

    override fun initObserver() {
        // On success, fills the banner and the basic info. Error and failure both fall back to
        // setLoadError; the two invalid-user codes additionally put the server message and an
        // invalid-user image into emptyTv.
        userViewModel.userDetail().observeState(this) {
            onSuccess { data ->
                // 顶部Banner
                initBanner(data)
                // 基础信息
                setUserDetailData(data)
            }

            onError {
                setLoadError()
            }

            // 错误回调
            onFailed { code, message ->
                if (code == HttpError.INVALID_USER.code || code == HttpError.INVALID_BY_USER.code) {
                    // Darkens the back icon to suit the plain white error layout.
                    binding.titleBar.setIvBackColor(R.color.title_back_dark)
                    setLoadError()
                    binding.emptyTv.text = message
                    binding.emptyTv.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        ContextCompat.getDrawable(this@UserDetailActivity, R.mipmap.ic_invalid_user),
                        null,
                        null
                    )
                } else {
                    setLoadError()
                }
            }
        }
        // The event carries a uid. If it matches this profile, isGreet becomes 1 in the cached
        // bean, so updateButtonUI switches the button to chat. For other uids, updateButtonUI
        // still redraws from the unchanged data.
        LiveEventBus.get<String>("USER_HEART").observe(this) {
            var detailBean = userViewModel.userDetail().value

            if (detailBean?.data?.uid == it) {
                userViewModel.userDetail().value?.data?.isGreet = 1
            }
            updateButtonUI()
        }

        LiveEventBus.get<Boolean>("FEED_DELETE").observe(
            this
        ) { isSendFeedSuccess ->
            if (userViewModel.isSelf() && tabTitles.size > 1) {
                var detailBean = userViewModel.userDetail().value

                // Runs only when the feed tab exists (more than one title) and the profile is
                // loaded.
                detailBean?.data?.let {
                    // 更新动态标签的数量
                    tabTitles.removeAt(1)
                    // Replaces the feed title at index 1 with whatever count feedNum() now
                    // returns, e.g. "动态(4)".
                    tabTitles.add("动态(${userViewModel.feedNum()})")
                    binding.tabIndicator.navigator.notifyDataSetChanged()
                }
            }
        }

        // Blocking or reporting this user closes the screen once the request succeeds.
        feedViewModel.blockResult().observeState(this) {
            onSuccess {
                finish()
            }
        }

        feedViewModel.reportResult().observeState(this) {
            onSuccess {
                finish()
            }

        }

        LiveEventBus.get<Boolean>("FEED_SHOW_IMAGE").observe(
            this
        ) {
            // true means an image is being shown, so voice playback stops and banner video pauses;
            // false resumes the video. The isReleased check keeps a released banner from being
            // touched.
            if (it == true) {
                AudioRecorderHolder.getInstance().stop()
                if (banner?.isReleased() == false) {
                    banner?.pauseVideo()
                }
            } else {
                if (banner?.isReleased() == false) {
                    banner?.resumeVideo()
                }
            }
        }

        // 设置备注
        LiveEventBus.get<Remark>("USER_SET_REMARK")
            .observe(this) {
                // A remark only applies when its targetUid equals the loaded user's uid, whatever
                // key this screen was opened with.
                if (it.targetUid == userViewModel.userDetail().value?.data?.uid) {

                    var detailBean = userViewModel.userDetail().value

                    detailBean?.data?.let { userDetail ->

                        if (it.isCancelRemark) {
                            // A cancelled remark becomes empty, which setRemarkUI treats as no
                            // remark and shows the nickname instead.
                            userDetail.remark = ""
                        } else {
                            userDetail.remark = it.remark
                        }

                        setRemarkUI(userDetail)

                    }


                }
            }

    }

    override fun initData() {
        // Loads using the uid or ttno chosen in initView.
        userViewModel.requestUserDetail()
    }

    override fun createBinding(): UserDetailBinding {
        return UserDetailBinding.inflate(layoutInflater)
    }

    /**
     * Acts only for other users. For the owner, layoutBottom keeps whatever visibility the layout
     * gives it.
     */
    private fun updateButtonUI() {

        var detailBean = userViewModel.userDetail().value

        detailBean?.data?.let { userDetail ->
            if (!userDetail.isSelf) {

                binding.layoutBottom.visibility = VISIBLE

                // A greeted user gets the "私信" label with the small heart icon hidden. Otherwise
                // the heart icon shows, and the label and icon depend on gender.
                if (userDetail.isGreet == 1) {
                    binding.layoutChat.setBackgroundResource(R.drawable.bg_chat_button)
                    binding.ivChat.visibility = GONE
                    binding.ivChatIcon.setImageResource(R.mipmap.ic_private_chat)
                    binding.layoutChat.tag = "chat"
                    binding.tvChat.text = "私信"
                } else {
                    binding.layoutChat.setBackgroundResource(R.drawable.bg_chat_button)
                    binding.ivChat.visibility = VISIBLE
                    binding.layoutChat.tag = "heart"
                    if (userDetail.isMale) {
                        binding.tvChat.text = "撩他"
                        binding.ivChatIcon.setImageResource(R.mipmap.ic_accost_male)
                    } else {
                        binding.tvChat.text = "搭讪"
                        binding.ivChatIcon.setImageResource(R.mipmap.ic_accost_female)
                    }
                }
            }
        }
    }

    private fun setUserDetailData(data: UserDetailBean) {
        binding.ivHead.loadImage(data.avatar, 30)
        // Replaces the lookup key with the loaded uid, even when the screen was opened by ttno.
        userViewModel.setUid(data.uid)

        // Shared with the USER_SET_REMARK handler, so both paths render names the same way.
        setRemarkUI(data)

        // 男生
        binding.tvAge.isSelected = data.isMale
        binding.tvAge.text = "${data.age}"
        // 贵族
        binding.levelIv.setVisibility(if (data.nobilityLevelIcon.isNotEmpty() && data.isMale) VISIBLE else GONE)
        binding.levelIv.loadImage(data.nobilityLevelIcon)

        // VIP
        binding.vipIv.visibility = if (data.isVip && data.isMale) VISIBLE else GONE
        // 女生
        // 实名认证
        binding.realPortraitTv.visibility =
            if (data.isRealPortrait && !data.isMale) VISIBLE else GONE
        // 女神
        binding.goddessLevelIv.also {
            // Mirrors the male-only nobility icon above: the goddess icon shows only for non-male
            // users whose icon string is non-empty.
            it.visibility = if (data.goddessLevelIcon.isNotEmpty() && !data.isMale) VISIBLE else GONE
            it.loadImage(data.goddessLevelIcon)
        }

        // 语音介绍时长展示
        if (data.audioLength > 0) {
            // For example, an audioLength of 12 shows 12".
            binding.voiceSignLayout.visibility = VISIBLE
            binding.tvVoiceLength.text = "${data.audioLength}\""
        } else {
            binding.voiceSignLayout.visibility = GONE
        }
        // 账号
        binding.tvTtno.text = "${data.ttno}"
        binding.cuteNumberView.setPrettyNumber(data.decoration?.prettyNumberPic, data.decoration?.prettyNumber)

        // decoration, title and icon may each be null. Any null or empty value hides the honour
        // icon.
        binding.honorIv.visibility = if (data.decoration?.title?.icon.isNullOrEmpty()) GONE else VISIBLE
        binding.honorIv.loadImage(data.decoration?.title?.icon)
        // 头像挂件
        binding.pendantIv.also {
            // If pendant is null, the safe call yields null, which is not false, so the pendant
            // shows only when a non-blank value exists.
            it.visibility = if (data.decoration?.pendant?.isNullOrBlank() == false) VISIBLE else GONE
            it.loadImage(data.decoration?.pendant)
        }

        // These calls append without clearing, so each call adds one or two entries to both tab
        // lists.
        if (data.isSelf) {
            tabTitles.add("关于我")
        } else {
            tabTitles.add("关于Ta")
        }
        fragments.add {
            AboutTaFragment(data)
        }

        // 更新添加动态
        if (data.feedNum > 0) {
            // Records the count so FEED_DELETE can rebuild the tab title. When feedNum is 0, no
            // feed tab is added and the info and indicator rows are hidden.
            userViewModel.updateFeedNum(data.feedNum)
            tabTitles.add("动态(${data.feedNum})")
            fragments.add {
                FeedListFragment(data)
            }
        } else {
            binding.layoutInfo.visibility = View.GONE
            binding.layoutIndicator.visibility = View.GONE
        }

        // Both the indicator and the pager adapter are notified, because both were bound to these
        // lists before the data arrived.
        binding.tabIndicator.navigator.notifyDataSetChanged()

        binding.vpType.adapter?.notifyDataSetChanged()

        updateButtonUI()

        // Set after updateButtonUI, so later visibility changes in the bottom bar animate (such as
        // the chat icon hiding after a greeting), but the first fill does not.
        binding.layoutBottom.layoutTransition = LayoutTransition()
    }

    /**
     * A non-empty remark replaces the name in the title bar and nameTv, with the nickname shown in
     * brackets in tvRawName. Otherwise the nickname is shown alone.
     */
    private fun setRemarkUI(data: UserDetailBean) {
        // 备注
        if (!data.remark.isNullOrEmpty()) {
            // 给标题标题栏添加
            binding.titleBar.title = data.remark
            binding.nameTv.setNickname(data.remark.orEmpty(), data.decoration?.colorNickname)
            binding.tvRawName.visibility = VISIBLE
            binding.tvRawName.setNickname("(${data.nickname})", data.decoration?.colorNickname)
        } else {
            // 给标题标题栏添加
            binding.titleBar.title = data.nickname
            binding.tvRawName.visibility = GONE
            binding.nameTv.setNickname(data.nickname, data.decoration?.colorNickname)
        }
    }

    private fun initBanner(data: UserDetailBean) {
        val topUserDetailBanner = data.topBannerBean
        val userDetailBanner = topUserDetailBanner.firstOrNull()
        // 首个Banner为视频时不自动轮播
        binding.bannerView.isAutoLoop(!(userDetailBanner?.bgVideo?.isNotEmpty() == true))
        val userDetailBanners = topUserDetailBanner

        // The banner observes the activity lifecycle. It is kept in banner so scroll, audio and
        // image events can pause or resume its video.
        val detailBanner = DetailBanner(this, userDetailBanners)
        lifecycle.addObserver(detailBanner)
        banner = detailBanner
        // INVISIBLE rather than GONE keeps the thumbnail row's space when there are no banners.
        binding.rvSmall.visibility = if (userDetailBanners.isEmpty()) View.INVISIBLE else View.VISIBLE
        binding.rvSmall.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // Tapping the thumbnail at position p jumps the banner to page p + 1 without animation and
        // pauses video.
        val c = BannerAdapter2(
            this,
            userDetailBanners
        ) { position ->
            binding.bannerView.setCurrentItem(position + 1, false)
            banner?.pauseVideo()
        }
        binding.rvSmall.adapter = c
        binding.bannerView
            .addBannerLifecycleObserver(this)//添加生命周期观察者
            .setAdapter(banner)
            .addOnPageChangeListener(object : OnPageChangeListener {
                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                }

                // Keeps the thumbnail row's scroll, the banner's selected page and the thumbnail
                // highlight in step with the page shown.
                override fun onPageSelected(position: Int) {
                    Logger.debug("test2", position.toString())
                    binding.rvSmall.smoothScrollToPosition(position)
                    banner?.selectPage(position, true)
                    c.setSelectedPosition(position)
                    c.notifyDataSetChanged()
                }

                override fun onPageScrollStateChanged(state: Int) {

                }

            })
    }

    /**
     * Replaces the collapsing header with an opaque white title bar and dark status-bar text,
     * hides the profile content and the bottom bar, and shows emptyTv.
     */
    private fun setLoadError() {
        binding.titleBar.tvTitleBar?.alpha = 1f
        binding.titleBar.setBackgroundColor(Color.WHITE)
        binding.titleBar.ivBackBar?.setColorFilter(Color.BLACK)
        binding.titleBar.ivRightMoreBar?.visibility = View.GONE

        binding.layoutTop.visibility = View.GONE
        binding.layoutIndicator.visibility = View.GONE
        binding.vpType.visibility = View.GONE
        binding.tvEditInfo.visibility = View.GONE
        binding.layoutBottom.visibility = View.GONE
        binding.emptyTv.visibility = View.VISIBLE
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .navigationBarColor(R.color.navigation_bar)
            .navigationBarDarkIcon(true)
            .init()
    }

}
