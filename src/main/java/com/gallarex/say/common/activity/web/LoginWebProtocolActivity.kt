/*
 * Shows a web page in a WebView under a title bar, using the URL, title and immersive flag that
 * newInstance puts into the Intent. newInstance also marks the protocol page as showing in
 * UserManager, and onDestroy clears that mark. Startup runs through initView, initData and
 * initListener. initView lays the title bar out below the status bar. initData has the shared
 * webPageController set up the WebView, load the URL with a token and take the file chooser
 * callback. initListener ties WebView scrolling to the title bar's colours and the controller's
 * loading state to the status bar icons.
 */
package com.gallarex.say.common.activity.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import bridge.JsBridge
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import core.BuildInfo
import core.R
import databinding.ActivityWebProtocolBinding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.pay.UserManager
import app.ui.text.DensityUtils
import util.clickWithAntiShake
import web.WebPageController

/**
 * 带标题栏的WebView Activity
 * 增加了标题栏功能，支持显示标题和标题栏的透明度调整
 */
class LoginWebProtocolActivity : BaseWebActivity<ActivityWebProtocolBinding>() {
    override fun createBinding(): ActivityWebProtocolBinding {
        return ActivityWebProtocolBinding.inflate(layoutInflater)
    }
    // 从Intent中获取URL参数
    private val url: String? by lazy {
        // Read lazily on first use; it is null if the Intent has no "url" extra, and
        // appendAppParams receives that null as it is.
        intent.getStringExtra("url")
    }

    // 从Intent中获取标题参数
    private val name: String? by lazy {
        intent.getStringExtra("name")
    }

    // 是否启用沉浸式状态栏
    @get:JvmName("immersiveExtra") // 避开 Activity.isImmersive()
    private val isImmersive: Boolean by lazy {
        // Defaults to false, so the WebView is pushed below the title bar unless a caller passes
        // true.
        intent.getBooleanExtra("isImmersive", false)
    }

    // 标题栏颜色过滤是否启用
    var filterColorEnabled = false

    override fun initView() {
        super.initView()
        // 设置标题栏高度，考虑状态栏高度
        binding.titleBar.setPadding(0, DensityUtils.getStatusBarHeight(this), 0, 0)

        // 非沉浸式状态下，调整WebView的布局参数
        if (!isImmersive) {
            try {
                // Posting defers the call until after layout, so titleBar.height is measured
                // rather than still 0.
                binding.titleBar.post {
                    adjustWebViewMargin()
                }
            } catch (e: Throwable) {

                // 发生异常时，不进行布局调整
            }
        }
    }

    /**
     * 初始化数据
     */
    override fun initData() {
        super.initData()
        // 处理URL参数
        val processUrl = webPageController.appendAppParams(url)
        // 设置WebView
        webPageController.setupWebView(
            activity = this@LoginWebProtocolActivity,
            webView = binding.webView,
            titleBar = binding.titleBar,
            rootView = binding.errorView.errorLayout,
            progressBar = binding.progressBar
        )
        // 加载 URL
        webPageController.loadUrlWithToken(binding.webView, processUrl)
        // 设置文件选择回调
        webPageController.fileChooserCallback = fileChooserCallback

        // 如果有标题，则延迟设置页面标题
        name?.takeIf { it.isNotEmpty() }?.let { title ->
            lifecycleScope.launch {
                // Launched in lifecycleScope, so the coroutine is cancelled if the activity is
                // destroyed within the 500 ms.
                delay(500)
                binding.titleBar.setTitle(title)
            }
        }
    }

    /**
     * 初始化监听器
     */
    override fun initListener() {
        // 设置标题栏返回按钮点击事件
        binding.titleBar.setIvBackClick { onBackPressed() }

        // 监听H5返回事件
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED").observe(this@LoginWebProtocolActivity, ::onBackPressedEvent)

        // 设置右上角更多选项点击事件
        binding.titleBar.setRightMoreClick { }

        // 设置错误页面重试按钮点击事件
        binding.errorView.retryButton.clickWithAntiShake { onRetryClick(it) }

        // 监听WebView是否滑动，用于处理标题栏透明效果
        binding.webView.setOnScrollChangeListener { view, _, scrollY, _, _ -> onWebScrollChanged(view, scrollY) }

        // 观察加载状态，控制状态栏字体颜色
        webPageController.loadingState.observe(this@LoginWebProtocolActivity, ::onStatusBarDarkChanged)
    }

    /**
     * 处理返回键按下事件
     */
    override fun onBackPressed() {
        // URL包含指定关键字时，直接关闭当前activity
        if (url?.contains(BuildInfo.finishUrlKeyword()) == true) {
            // Checked first, so a URL containing the keyword closes the page even when the WebView
            // has history to go back to.
            finish()
        } else if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else if (!isFinishing) {
            // The isFinishing check keeps the default back handling from running on a page that is
            // already closing.
            super.onBackPressed()
        }
    }

    /**
     * 当Activity销毁时调用
     * 清理WebView资源
     */
    override fun onDestroy() {
        webPageController.destroyWebView(binding.webView)
        // Undoes the true that newInstance set just before starting this activity.
        UserManager.getInstance().setProtocolPageShowing(false)
        super.onDestroy()
    }

    /**
     * Activity恢复时，必要时为WebView注入JS桥
     */
    override fun onResume() {
        super.onResume()
        if (!isBridgeAttached()) {
            // Attaching only when no bridge is found keeps repeated resumes from attaching it
            // twice.
            JsBridge.attach(binding.webView)
        }
        setNeedsRefresh(false)
    }

    /**
     * 初始化沉浸式状态栏
     * 设置状态栏字体颜色
     */
    override fun initImmersion() {
        ImmersionBar.with(this)
            .statusBarDarkFont(true, 0.0f)
            .init()
    }

    // 收到H5返回事件时关闭页面
    private fun onBackPressedEvent(pressed: Boolean) {
        finish()
    }

    // 观察加载状态，控制状态栏字体颜色
    private fun onStatusBarDarkChanged(isLight: Boolean) {
        // A value of true requests dark status bar icons for a light background; false requests
        // light icons.
        WindowCompat.getInsetsController(window, binding.root)
            ?.isAppearanceLightStatusBars = isLight
    }

    // 重试：重新加载并隐藏错误页面
    private fun onRetryClick(view: View) {
        binding.webView.reload()
        binding.errorView.errorLayout.visibility = View.GONE
    }

    // 监听WebView是否滑动，用于处理标题栏透明效果
    private fun onWebScrollChanged(view: View?, scrollY: Int) {
        // 当滚动超过一定距离时，设置标题栏背景为白色，否则为透明
        binding.titleBar.setBackgroundColor(
            ContextCompat.getColor(
                this@LoginWebProtocolActivity,
                if (scrollY > 1) R.color.white else R.color.transparent
            )
        )

        // 如果启用了标题栏文字颜色过滤，根据滚动位置调整文字颜色
        if (filterColorEnabled) {
            // filterColorEnabled is a public var that starts false, so the text colour only
            // switches after outside code sets it to true.
            binding.titleBar.setFilterColor(
                if (scrollY > 1) R.color.black else R.color.white
            )
        }
    }

    // 调整WebView的顶部边距，使其留出标题栏空间
    private fun adjustWebViewMargin() {
        val webView = binding.webView
        // The cast requires the WebView's parent to be a RelativeLayout; any other parent throws
        // ClassCastException here.
        val params = webView.layoutParams as RelativeLayout.LayoutParams
        params.topMargin = binding.titleBar.height
        webView.layoutParams = params
    }

    companion object {
        /** 打开网页: name 为标题 (为空时用网页自己的标题); isImmersive 为 true 时网页铺到标题栏下 */
        fun newInstance(context: Context, url: String?, isImmersive: Boolean, name: String? = null) {
            val intent = Intent(context, LoginWebProtocolActivity::class.java)
                .putExtra("url", url)
                .putExtra("name", name)
                .putExtra("isImmersive", isImmersive)
            // Starting an activity from a non-Activity context such as an Application requires
            // FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // Set before startActivity, so the flag is already true by the time the new activity
            // is created.
            UserManager.getInstance().setProtocolPageShowing(true)
            context.startActivity(intent)
        }
    }
}
