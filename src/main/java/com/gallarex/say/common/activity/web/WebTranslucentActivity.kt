/*
 * Hosts a web page given by the "INFO_KEY" extra under a title bar that can sit above the content
 * or float over it, and lets the page and other parts of the app steer it through LiveEventBus
 * events. initView pads the bar for the status bar and, once it is laid out, pushes the WebView
 * below it. initData hands the views to pageController and loads the URL with params and token.
 * Nav-style codes go to applyNavStyle, which stores navState for onWebScrolled to restyle the bar
 * on scroll. H5 charge requests pass through payViewModel to startPay, and every purchase-success
 * path ends in onVipPurchased.
 */
package com.gallarex.say.common.activity.web

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.net.entity.H5Bean
import com.gallarex.say.common.net.entity.PayInfoBean
import com.gallarex.say.common.net.entity.UserBaseInfoResponse
import com.gallarex.say.common.util.AppToast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import bridge.JsBridge
import databinding.WebTranslucentBinding
import app.ui.text.DensityUtils
import app.ui.text.bindClick as withDebounceAndRipple
import manager.Selection
import app.pay.SessionManager
import app.pay.UserManager
import app.overlay.AppEnvironment
import res.AppUrls
import res.R

/**
 * 通用透明导航 WebView Activity
 */
@Route(path = "/common/webTranslucent")
class WebTranslucentActivity : BaseWebActivity<WebTranslucentBinding>() {

    /**
     * The page URL is read once on first use and is null when the extra is absent; initData,
     * onBackPressed and the tracked-page flag all compare against it.
     */
    private val info: String? by lazy {
        intent.getStringExtra("INFO_KEY")
    }

    /**
     * Holds the last nav code received. It starts at 0, meaning a visible bar with the web content
     * below it, and onWebScrolled restyles the bar only when it is neither 0 nor 1.
     */
    private var navState: Int = 0
    /**
     * When true, each scroll event switches the title bar's filter color at the same scrollY
     * threshold used for the background, whatever navState is.
     */
    var filterEnabled: Boolean = false
    /**
     * Used only for pay method 7 in startPay.
     */
    private val payHelper: Selection by lazy { Selection() }

    override fun inflateBinding(): WebTranslucentBinding {
        return WebTranslucentBinding.inflate(layoutInflater)
    }

    override fun initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(true, 0.0f).init()
    }

    override fun initView() {
        super.initView()
        // The top padding equals the status bar height, so the bar's content clears the status bar
        // drawn over it.
        binding.titleBar.setPadding(0, DensityUtils.statusBarHeight(this), 0, 0)

        runCatching {
            // post waits until the bar has been laid out, so its height is measured; read earlier,
            // the height could be 0 and the page would sit under the bar.
            binding.titleBar.post {
                offsetWebViewBelowTitleBar()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The flag is set only when the URL equals trackedPageUrl exactly, and onDestroy clears it
        // again.
        UserManager.instance.setOnTrackedPage(info == AppUrls.trackedPageUrl())

        val finalUrl = pageController.appendAppParams(info)

        // The WebView is wired to the title bar, error, and progress views before the load starts.
        pageController.setupWebView(
            this@WebTranslucentActivity,
            binding.webView,
            binding.titleBar,
            binding.errorLayout.errorContainer,
            binding.progressBar,
        )

        pageController.loadUrlWithToken(binding.webView, finalUrl)
        pageController.setFileChooserCallback(chooserCallback())
    }

    override fun observeEvents() {
        // The event payload is cast directly, so a payload of another type throws
        // ClassCastException; the same holds for each cast below.
        LiveEventBus.get<Any>("WEB_CONTROL_NAV_NOTIFY").observe(this) { event ->
            applyNavStyle((event as Int))
        }
        webViewModel.loadUrlEvent().observe(this) { event ->
            loadUrlIntoWeb(event as String)
        }
        LiveEventBus.get<Any>("WEB_NOTIFY_BIND_ALI").observe(this) { event ->
            onBindAliSuccess((event as Boolean))
        }
        LiveEventBus.get<Any>("WEB_PAY_VIP_SUCCESS").observe(this) { event ->
            onVipPaySuccess((event as String))
        }
        // The back arrow goes through onBackPressed, so it follows the same close-on-back and
        // history rules as the system back.
        binding.titleBar.setIvBackClick {
            onBackPressed()
        }
        // The Boolean payload is ignored, and the screen always closes.
        LiveEventBus.get<Any>("ON_H5_BACK_PRESSED").observe(this) { event ->
            onH5BackPressed((event as Boolean))
        }
        LiveEventBus.get<Any>("WECHAT_PAY_RESULT").observe(this) { event ->
            onWechatPayResult((event as Boolean))
        }
        LiveEventBus.get<Any>("H5_VIP_CHARGE").observe(this) { event ->
            onH5VipCharge((event as H5Bean))
        }

        LiveEventBus.get<Any>("STORE_SEND_SUCCESS").observe(this) { event ->
            onStoreSendSuccess((event as Boolean))
        }

        binding.titleBar.setRightMoreClick { }

        binding.errorLayout.retryButton.withDebounceAndRipple { onRetryClick(it) }

        binding.webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onWebScrolled(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // Pay info arrives after onH5VipCharge requests it, and a successful result starts payment
        // with the method stored there.
        payViewModel.payInfoState().observeState(this) {
            onSuccess { data ->
                startPay(this@WebTranslucentActivity, data)
            }
        }
        // This state drives the status bar icon appearance through onLoadingChanged.
        pageController.lightStatusBarState()
            .observe(this) { loading ->
                onLoadingChanged(loading)
            }
        // The payload is ignored, and the WebView is pointed at the report page.
        LiveEventBus
            .get<Any>("REPORT_SUCCESS").observe(this) { _ ->
                onReportSuccess((true))
            }
        LiveEventBus
            .get<Any>("CHARGE_PAY_SUCCESS").observe(this) { event ->
            onChargePaySuccess((true))
        }
    }

    /**
     * 根据 navState 设置标题栏样式
     */
    private fun applyNavStyle(navState: Int) {
        // The code is stored before branching so that later scroll events use it. Codes outside
        // 0..5 change nothing here, yet onWebScrolled still swaps the background for them.
        this.navState = navState
        when (navState) {
            // Code 0 shows the bar and offsets the web content again once layout is done.
            0 -> {
                binding.titleBar.visibility = View.VISIBLE
                runCatching {
                    binding.titleBar.post {
                        offsetWebViewBelowTitleBar()
                    }
                }
            }

            // Code 1 hides the bar and lets the WebView start at the top.
            1 -> {
                runCatching {
                    binding.titleBar.visibility = View.GONE
                    val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                    params.topMargin = 0
                    binding.webView.layoutParams = params
                }
            }

            // Codes 2 to 5 overlay a transparent bar on the page with a zero top margin. 2 uses a
            // white title and light back icon; 3 uses a dark title and dark icon; 4 and 5 make the
            // title transparent with a light or dark icon.
            2 -> {
                binding.titleBar.visibility = View.VISIBLE
                binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_white))
                binding.titleBar.setBackgroundColor(getColor(R.color.nav_transparent))
                binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_light)
                val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 0
                binding.webView.layoutParams = params
            }

            3 -> {
                binding.titleBar.visibility = View.VISIBLE
                binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_dark))
                binding.titleBar.setBackgroundColor(getColor(R.color.nav_transparent))
                binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_dark)
                val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 0
                binding.webView.layoutParams = params
            }

            4 -> {
                binding.titleBar.visibility = View.VISIBLE
                binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_transparent))
                binding.titleBar.setBackgroundColor(getColor(R.color.nav_transparent))
                binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_light)
                val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 0
                binding.webView.layoutParams = params
            }

            5 -> {
                binding.titleBar.visibility = View.VISIBLE
                binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_transparent))
                binding.titleBar.setBackgroundColor(getColor(R.color.nav_transparent))
                binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_dark)
                val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
                params.topMargin = 0
                binding.webView.layoutParams = params
            }
        }
    }

    /**
     * The top margin is the bar's measured height, so this only works after layout, which is why
     * callers post it.
     */
    private fun offsetWebViewBelowTitleBar() {
        val params = binding.webView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = binding.titleBar.height
        binding.webView.layoutParams = params
    }

    /**
     * The flag is ignored.
     */
    private fun onH5BackPressed(pressed: Boolean) {
        finish()
    }

    /**
     * The three purchase callbacks below all funnel into onVipPurchased; only this one passes on a
     * real result, while the others assume success.
     */
    private fun onWechatPayResult(success: Boolean) {
        onVipPurchased(success)
    }

    private fun onVipPaySuccess(goodsId: String) {
        onVipPurchased(true)
    }

    private fun onChargePaySuccess(success: Boolean) {
        onVipPurchased(true)
    }

    private fun onStoreSendSuccess(event: Boolean) {
        JsBridge.refresh(binding.webView)
    }

    /**
     * When the ready flag is unset, the page is refreshed on returning. The flag is then cleared,
     * so a set flag skips only the next refresh.
     */
    override fun onResume() {
        super.onResume()
        if (!isWebReady()) {
            JsBridge.refresh(binding.webView)
        }
        setWebReady(false)
    }

    private fun onBindAliSuccess(aliInfo: Boolean) {
        webViewModel.bindAlipay(this@WebTranslucentActivity)
    }

    private fun onH5VipCharge(data: H5Bean) {
        // The method is stored before the request because startPay reads currentPayMethod when the
        // pay info comes back.
        payViewModel.updatePayMethod(data.payMethod)
        payViewModel.requestPayInfo(data.goodsId, data.payMethod)
    }

    private fun onRetryClick(view: View) {
        // The page reloads and the error overlay is hidden straight away, without waiting for the
        // load result.
        binding.webView.reload()
        binding.errorLayout.errorContainer.visibility = View.GONE
    }

    private fun onWebScrolled(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // This applies only to the overlay styles. scrollY 0 or 1 counts as the top, while 2 or
        // more gives a white bar with a dark title and dark back icon. At the top, each style's
        // look from applyNavStyle is restored, but the background is always transparent.
        if (navState != 0 && navState != 1) {
            binding.titleBar.setBackgroundColor(
                ContextCompat.getColor(
                    this@WebTranslucentActivity,
                    if (scrollY > 1) R.color.nav_white else R.color.nav_transparent
                )
            )
            if (scrollY > 1) {
                binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_dark))
                binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_dark)
            } else {
                if (navState == 2) {
                    binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_white))
                    binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_light)
                } else if (navState == 3) {
                    binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_dark))
                    binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_dark)
                } else if (navState == 4) {
                    binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_light)
                    binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_transparent))
                } else if (navState == 5) {
                    binding.titleBar.ivBackBar?.setImageResource(R.mipmap.ic_nav_back_dark)
                    binding.titleBar.tvTitleBar?.setTextColor(getColor(R.color.nav_transparent))
                }
            }
        }

        // Example: scrollY 5 applies nav_filter, and scrollY 0 applies nav_white.
        if (filterEnabled) {
            if (scrollY > 1) {
                binding.titleBar.setFilterColor(R.color.nav_filter)
            } else {
                binding.titleBar.setFilterColor(R.color.nav_white)
            }
        }
    }

    /**
     * Passing true makes the status bar light, which gives it dark icons.
     */
    private fun onLoadingChanged(isLoading: Boolean) {
        val controller = WindowCompat.getInsetsController(window, binding.root)
        controller?.isAppearanceLightStatusBars = isLoading
    }

    private fun onReportSuccess(success: Boolean) {
        val url = pageController.appendAppParams(AppUrls.reportPageUrl())
        pageController.loadUrlWithToken(binding.webView, url)
    }


    override fun onBackPressed() {
        // A URL containing closeOnBackUrl closes the screen at once and skips the web history.
        info?.let {
            if (it.contains(AppUrls.closeOnBackUrl())) {
                finish()
                return
            }
        }
        // Otherwise the page steps back through its history first, and the screen is left only
        // when there is none and it isn't already finishing.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (!this@WebTranslucentActivity.isFinishing) {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // 使用 controller 销毁 WebView
        pageController.destroyWebView(binding.webView)
        UserManager.instance.setOnTrackedPage(false)
        super.onDestroy()
    }

    /**
     * This is the result callback handed to vipHelper in startPay.
     */
    private fun applyVipPurchase(success: Boolean) {
        onVipPurchased(success)
    }

    private fun onVipPurchased(success: Boolean) {
        // A false result does nothing. A null cached user skips only the VIP flag, while the
        // broadcast, toast, and refresh still happen.
        if (success) {
            val userInfo: UserBaseInfoResponse? = UserManager.instance.currentUserInfo()
            userInfo?.isVip = true

            // 通知 VIP 购买成功
            LiveEventBus.get<Boolean>("BUY_VIP_SUCCESS").post(true)

            // 显示购买成功提示
            AppToast.show("购买成功")

            JsBridge.refresh(binding.webView)
        }
    }

    private fun startPay(activity: Activity, data: PayInfoBean) {
        // Method 1 needs WeChat and method 2 needs Alipay; if the app is missing, a toast is shown
        // and payment stops. Other methods are not checked.
        when (payViewModel.currentPayMethod()) {
            1 -> {
                if (!UMShareAPI.get(this@WebTranslucentActivity).isInstall(
                        this@WebTranslucentActivity,
                        SHARE_MEDIA.WEIXIN
                    )
                ) {
                    AppToast.show(BaseApplication.instance.getString(R.string.wechat_not_installed))
                    return
                }
            }

            2 -> {
                if (!AppEnvironment.canOpenAlipay(this@WebTranslucentActivity)) {
                    AppToast.show(BaseApplication.instance.getString(R.string.alipay_not_installed))
                    return
                }
            }

            else -> {}
        }

        // payChannel 1 pays in-app by method. WeChat's result comes back via the WECHAT_PAY_RESULT
        // event, and method 2's via its callback. Any other channel opens payUrl, with an empty
        // string used when it is null.
        if (data.payChannel == 1) {
            when (payViewModel.currentPayMethod()) {
                1 -> wechatPayManager.pay(data)
                2 -> {
                    vipHelper.pay(activity, data) { success ->
                        applyVipPurchase(success)
                    }
                }

                7 -> payHelper.pay(activity, data)
                else -> {}
            }
        } else {
            SessionManager.openUrl(data.payUrl ?: "")
        }
    }

    /**
     * The URL is loaded as received, without the appendAppParams step used in initData and
     * onReportSuccess.
     */
    private fun loadUrlIntoWeb(url: String) {
        JsBridge.loadUrl(binding.webView, url)
    }



}
