/*
 * Base for H5 pages. It lazily gets WebPageController, BindAccountViewModel and WebPayViewModel
 * from a ViewModelProvider scoped to this activity, and keeps one flag that several differently
 * named accessors read and write. The file chooser callback answers any earlier pending request
 * with null, stores the page's new callback, and launches the chooser intent. The launcher result
 * is parsed and handed back to that callback. The lifecycle overrides only forward BaseActivity's
 * steps to the subclass hooks.
 */
package com.gallarex.say.common.activity.web

import android.net.Uri
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.bindaccount.BindAccountViewModel
import app.pay.WechatPayManager
import com.gallarex.say.common.base.BaseActivity
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import web.WebPageController
import web.WebPayViewModel

/**
 * H5 页面基类: 持有 WebPageController, 提供 H5 选择文件的回调和 onResume 时是否跳过刷新的标记。
 * 各子类用的钩子名不同, 这里都按生命周期调用:
 * initImmersion / setupImmersionBar 在 initStatusBar, bindEvents / observeEvents 在 initListeners,
 * bindWebViews 在 initData。
 */
abstract class BaseWebActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /** WebView 的配置与加载 */
    val webPageController: WebPageController by lazy {
        // Scoped to the activity, so every accessor returns the same instance, which also survives
        // configuration changes.
        ViewModelProvider(this)[WebPageController::class.java]
    }
    val pageController: WebPageController get() = webPageController
    fun webPageController(): WebPageController = webPageController

    // 为 true 时下一次 onResume 不通知 H5 (页面刚打开, 正在加载); 子类在 onResume 后清掉
    private var skipResumeRefresh = true

    /**
     * isBridgeAttached, isWebReady and isBridgeInjected all read the same flag, and each setter
     * writes it; a new activity starts with true.
     */
    fun isBridgeAttached() = skipResumeRefresh
    fun setNeedsRefresh(value: Boolean) {
        skipResumeRefresh = value
    }
    fun isWebReady() = skipResumeRefresh
    fun setWebReady(value: Boolean) {
        skipResumeRefresh = value
    }
    fun isBridgeInjected() = skipResumeRefresh
    fun setBridgeInjected(value: Boolean) {
        skipResumeRefresh = value
    }

    // 等待选择结果的 H5 回调
    private var pendingFiles: ValueCallback<Array<Uri>>? = null

    /**
     * Registered as a property initialiser, before the activity starts, which
     * registerForActivityResult requires.
     */
    private val fileLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        pendingFiles?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(result.resultCode, result.data))
        // Cleared so that a later result cannot be delivered to a callback that has already been
        // answered.
        pendingFiles = null
    }

    /** H5 选择文件: 打开系统选择器, 结果 (取消时为 null) 交回页面 */
    val fileChooserCallback: (ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit =
        { callback, params ->
            pendingFiles?.onReceiveValue(null)
            pendingFiles = callback
            runCatching { fileLauncher.launch(params.createIntent()) }.onFailure {
                // If the chooser cannot be launched, the page still gets a null answer so it can
                // ask again. Any earlier callback was answered with null before this one was
                // stored, so at most one waits at a time.
                pendingFiles?.onReceiveValue(null)
                pendingFiles = null
            }
        }
    fun chooserCallback() = fileChooserCallback
    fun fileCallback() = fileChooserCallback

    /** H5 发起的支付宝绑定 */
    val webViewModel: BindAccountViewModel by lazy { ViewModelProvider(this)[BindAccountViewModel::class.java] }

    /** H5 发起的购买: 下单; 支付宝由它拉起 */
    val payViewModel: WebPayViewModel by lazy { ViewModelProvider(this)[WebPayViewModel::class.java] }
    val vipHelper get() = payViewModel
    val wechatPayManager by lazy { WechatPayManager() }

    open fun initImmersion() {}
    open fun setupImmersionBar() {}
    open fun bindWebViews() {}
    open fun bindEvents() {}
    open fun observeEvents() {}

    override fun initStatusBar() {
        initImmersion()
        setupImmersionBar()
    }

    override fun initListeners() {
        bindEvents()
        observeEvents()
    }

    override fun initData() {
        bindWebViews()
    }
}
