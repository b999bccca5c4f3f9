package com.gallarex.say.common.activity.web

import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import app.buildinfo.AppInfo
import app.buildinfo.R
import app.ui.binding2.WebTranslucentBinding
import app.ui.text.DensityUtils
import app.ui.text.bindClick
import bridge.JsBridge
import com.alibaba.android.arouter.facade.annotation.Route
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import insets.WindowInsetsHelper

/**
 * Web page screen whose title bar sits at the top of the content area. An event bus sets the title
 * bar's style, the page's scroll position recolours it, and the page's loading state drives the
 * status bar mode.
 */
@Route(path = "/common/webTranslucent2")
class WebTranslucentActivity2 : BaseWebActivity<WebTranslucentBinding>() {

    /**
     * Read once, on first access, from the launching intent's "INFO_KEY" extra. It is null when
     * the extra is absent, and both page loading and back handling read it through resolveInfoKey.
     */
    private val infoKey: String? by lazy {
        intent.getStringExtra("INFO_KEY")
    }
    /**
     * Last style received from WEB_CONTROL_NAV_NOTIFY. 0 keeps the web view below the title bar, 1
     * hides the bar, and 2 to 5 lay the bar over the page. It starts at 0, so scrolling recolours
     * nothing until an event arrives.
     */
    private var navState = 0
    /**
     * Public and never set in this class. When true, every scroll change also sets the title bar's
     * filter colour.
     */
    var filterEnabled = false

    override fun setupImmersionBar() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0f)
            .init()
    }

    override fun initView() {
        super.initView()
        // The top padding equals the status bar height, so the title bar's content starts below
        // the status bar area.
        binding.titleBar.setPadding(
            0,
            DensityUtils.statusBarHeight(this),
            0,
            0
        )
        // Posting defers the margin change until the title bar has been laid out. Before layout
        // its height reads 0, and the web view would start under the bar.
        runCatching {
            binding.titleBar.post {
                adjustWebViewMarginDeferred()
            }
        }
    }

    override fun bindWebViews() {
        super.bindWebViews()
        webPageController().setupWebView(
            activity = this,
            webView = binding.webView,
            titleBar = binding.titleBar,
            rootView = binding.errorLayout.errorView,
            progressBar = binding.progressBar
        )
        // An absent key becomes an empty string, so loadPage always receives a non-null value.
        webPageController().loadPage(
            binding.webView,
            resolveInfoKey().orEmpty()
        )
        webPageController().setFileChooserCallback(fileCallback())
    }

    override fun bindEvents() {
        // Observing with this activity ties the subscription to its lifecycle, so style changes
        // arrive only while it is active.
        LiveEventBus.get<Int>("WEB_CONTROL_NAV_NOTIFY")
            .observe(this) { state ->
                onNavStateChanged(state)
            }
        binding.titleBar.setIvBackClick {
            onBackPressed()
        }
        // A web page can close the screen outright, whatever history the web view holds.
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED")
            .observe(this) { finish() }
        binding.errorLayout.errorRetry.bindClick { onReloadClick() }
        binding.webView.setOnScrollChangeListener(
            View.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                onWebScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
            }
        )
        // Each loading state value is passed straight on as the status bar mode.
        webPageController().loadingState.observe(this) { statusBar ->
            onStatusBarModeChanged(statusBar)
        }

    }

    override fun onBackPressed() {
        // Pages under the home URL close directly instead of walking back through web history.
        if (resolveInfoKey()?.contains(AppInfo.config.homeUrl()) == true) {
            finish()
        } else {
            // The isFinishing check keeps the default back handling from running while the
            // activity is already closing.
            if (binding.webView.canGoBack()) {
                binding.webView.goBack()
            } else if (!isFinishing) {
                super.onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // The web view is handed to the controller before super.onDestroy() runs.
        webPageController().destroyWebView(binding.webView)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The bridge is injected on every resume unless the flag is set. Resetting the flag
        // afterwards makes it skip at most one resume.
        if (!isBridgeInjected()) {
            JsBridge.inject(binding.webView)
        }
        setBridgeInjected(false)
    }

    /**
     * The state is stored first, so the scroll handler uses the new style. In states 2 to 5 the
     * top margin is 0, so the bar overlaps the page. Values outside 0 to 5 are stored but change
     * nothing on screen.
     */
    private fun onNavStateChanged(state: Int) {
        navState = state
        when (state) {
            0 -> {
                binding.titleBar.setVisibility(View.VISIBLE)
                // Any exception from posting is swallowed, and the margin is set only after
                // layout, as in initView.
                runCatching {
                    binding.titleBar.post {
                        adjustWebViewMargin()
                    }
                }
            }

            1 -> {
                // The cast needs the web view's parent to be a RelativeLayout. Here, unlike in
                // states 2 to 5, a failed cast or any other exception is swallowed.
                runCatching {
                    binding.titleBar.setVisibility(View.GONE)
                    val lp = binding.webView
                        .getLayoutParams() as RelativeLayout.LayoutParams
                    lp.topMargin = 0
                    binding.webView.setLayoutParams(lp)
                }
            }

            2 -> {
                binding.titleBar.setVisibility(View.VISIBLE)
                binding.titleBar.tvTitleBar?.setTextColor(
                    getColor(R.color.colorTextDark)
                )
                binding.titleBar.setBackgroundColor(getColor(R.color.colorBarBackground))
                binding.titleBar.ivBackBar?.setImageResource(
                    R.drawable.iconBackDark
                )
                val lp = binding.webView.getLayoutParams()
                    as RelativeLayout.LayoutParams
                lp.topMargin = 0
                binding.webView.setLayoutParams(lp)
            }

            3 -> {
                binding.titleBar.setVisibility(View.VISIBLE)
                binding.titleBar.tvTitleBar?.setTextColor(
                    getColor(R.color.colorTextLight)
                )
                binding.titleBar.setBackgroundColor(getColor(R.color.colorBarBackground))
                binding.titleBar.ivBackBar?.setImageResource(
                    R.drawable.iconBackLight
                )
                val lp = binding.webView.getLayoutParams()
                    as RelativeLayout.LayoutParams
                lp.topMargin = 0
                binding.webView.setLayoutParams(lp)
            }

            4 -> {
                binding.titleBar.setVisibility(View.VISIBLE)
                // In states 4 and 5 the title text takes the bar's own background colour. Only the
                // back icon differs between them: dark in 4, light in 5.
                binding.titleBar.tvTitleBar?.setTextColor(
                    getColor(R.color.colorBarBackground)
                )
                binding.titleBar.setBackgroundColor(getColor(R.color.colorBarBackground))
                binding.titleBar.ivBackBar?.setImageResource(
                    R.drawable.iconBackDark
                )
                val lp = binding.webView.getLayoutParams()
                    as RelativeLayout.LayoutParams
                lp.topMargin = 0
                binding.webView.setLayoutParams(lp)
            }

            5 -> {
                binding.titleBar.setVisibility(View.VISIBLE)
                binding.titleBar.tvTitleBar?.setTextColor(
                    getColor(R.color.colorBarBackground)
                )
                binding.titleBar.setBackgroundColor(getColor(R.color.colorBarBackground))
                binding.titleBar.ivBackBar?.setImageResource(
                    R.drawable.iconBackLight
                )
                val lp = binding.webView.getLayoutParams()
                    as RelativeLayout.LayoutParams
                lp.topMargin = 0
                binding.webView.setLayoutParams(lp)
            }
        }
    }

    private fun onReloadClick() {
        binding.webView.reload()
        binding.errorLayout.errorView.setVisibility(View.GONE)
    }

    /**
     * Runs only for styles other than 0 and 1. A scrollY of 2 or more gives a colorTextDark
     * background with light text and icon. At scrollY 0 or 1 the background goes back to
     * colorBarBackground and text and icon return to their per-state scheme. For example, in state
     * 2, scrolling to 40 turns the text light and scrolling back to 0 turns it dark.
     */
    private fun onWebScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        if (navState != 0 && navState != 1) {
            binding.titleBar.setBackgroundColor(
                ContextCompat.getColor(
                    this,
                    if (scrollY > 1) R.color.colorTextDark else R.color.colorBarBackground
                )
            )
            if (scrollY > 1) {
                binding.titleBar.tvTitleBar?.setTextColor(
                    getColor(R.color.colorTextLight)
                )
                binding.titleBar.ivBackBar?.setImageResource(
                    R.drawable.iconBackLight
                )
            } else when (navState) {
                2 -> {
                    binding.titleBar.tvTitleBar?.setTextColor(
                        getColor(R.color.colorTextDark)
                    )
                    binding.titleBar.ivBackBar?.setImageResource(
                        R.drawable.iconBackDark
                    )
                }

                3 -> {
                    binding.titleBar.tvTitleBar?.setTextColor(
                        getColor(R.color.colorTextLight)
                    )
                    binding.titleBar.ivBackBar?.setImageResource(
                        R.drawable.iconBackLight
                    )
                }

                4 -> {
                    binding.titleBar.ivBackBar?.setImageResource(
                        R.drawable.iconBackDark
                    )
                    binding.titleBar.tvTitleBar?.setTextColor(
                        getColor(R.color.colorBarBackground)
                    )
                }

                5 -> {
                    binding.titleBar.ivBackBar?.setImageResource(
                        R.drawable.iconBackLight
                    )
                    binding.titleBar.tvTitleBar?.setTextColor(
                        getColor(R.color.colorBarBackground)
                    )
                }
            }
        }
        // This runs whatever the nav state is, using the same scrollY > 1 threshold.
        if (filterEnabled) {
            binding.titleBar.setFilterColor(
                if (scrollY > 1) R.color.colorFilterLight else R.color.colorTextDark
            )
        }
    }

    /**
     * Public accessor for the intent key, used by page loading and by back handling.
     */
    fun resolveInfoKey(): String? = infoKey

    /**
     * The top margin equals the title bar's current height, which is only correct once the bar has
     * been measured. Callers therefore post it.
     */
    private fun adjustWebViewMargin() {
        val lp = binding.webView.getLayoutParams() as RelativeLayout.LayoutParams
        lp.topMargin = binding.titleBar.getHeight()
        binding.webView.setLayoutParams(lp)
    }

    /**
     * This adds no deferral of its own; the delay comes from the caller posting to the title bar.
     */
    private fun adjustWebViewMarginDeferred() {
        adjustWebViewMargin()
    }

    override fun inflateBinding(): WebTranslucentBinding {
        return WebTranslucentBinding.inflate(layoutInflater)
    }

    private fun onStatusBarModeChanged(lightText: Boolean) {
        // A controller is obtained on each call, for this window and the binding's root view.
        val winCtr = WindowInsetsHelper.controllerFor(window, binding.root)
        // The loading state value is forwarded unchanged.
        winCtr.setStatusBarDark(lightText)
    }
}
