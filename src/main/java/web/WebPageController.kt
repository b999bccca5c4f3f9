/*
 * Configures an X5 WebView (com.tencent.smtt) for in-app web pages and drives its page loads and
 * teardown. One of the two setup methods must run first: it applies the settings, exposes the
 * tataAndroid bridge, and installs a chrome client and a web client. The callbacks of those
 * clients write back into this object's shared fields loadError, clearHistoryPending and
 * currentUrl. Pages are then opened through loadUrlWithToken or loadPage, which resolve relative
 * paths against the configured host, record currentUrl and arm a one-shot history clear. Clicked
 * links on the same host stay in the WebView; other links go to an external viewer.
 * handleBackPress and destroyWebView close out the page's lifecycle.
 */
package web

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import app.ui.text.DensityUtils
import com.gallarex.say.common.base.BaseApplication
import com.gallarex.say.common.base.BaseViewModel
import com.gallarex.say.common.widget.BaseTitleBar
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import java.net.URLEncoder
import app.userlog.Logger
import app.pay.UserManager
import oh.TataJsBridge
import app.buildinfo.AppConfig
import app.buildinfo.SettingsHelper
import app.overlay.SystemBarInsets

/**
 * Shared WebView configuration, JS bridge setup, token injection,
 * and back-press handling.
 */
class WebPageController : BaseViewModel() {

    /**
     * Assigned by setupWebView or setupSimpleWebView; each call replaces the previous bridge, and
     * reading this before either has run throws UninitializedPropertyAccessException.
     */
    lateinit var tataInterface: TataJsBridge

    /** Stored callback for the file-chooser flow. */
    var fileChooserCallback:
            ((ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit)? = null

    /**
     * Full URL of the last explicit load, token included; isAppPage treats its host as an in-app
     * host.
     */
    var currentUrl: String? = null
    /**
     * Set to true by the error callbacks. It is reset only when shouldOverrideUrlLoading loads an
     * in-app link, not by loadUrlWithToken or loadPage.
     */
    var loadError = false

    /**
     * Whether the next history update should clear the WebView history.
     * Set to true by [loadUrlWithToken] / [loadPage].
     */
    var clearHistoryPending = false

    var loadingState = MutableLiveData<Boolean>()

    /**
     * Handle Android system back press inside a WebView.
     * Returns true when the caller should finish the Activity,
     * false when the action was consumed in-app (goBack).
     */
    fun handleBackPress(webView: WebView): Boolean {
        // A load through loadUrlWithToken or loadPage clears earlier entries, so a back press on
        // that first page finishes the Activity instead of leaving a stale page.
        return if (webView.canGoBack()) {
            webView.goBack()
            false
        } else {
            true
        }
    }

    /**
     * Stop, detach and destroy a WebView.
     */
    fun destroyWebView(webView: WebView?) {
        // Every call is null-safe-called, so a null webView makes this method do nothing. Loading
        // is stopped and the view detached from its parent before destroy() runs.
        webView?.removeAllViews()
        webView?.stopLoading()
        webView?.removeAllViews()
        val parent: ViewParent? = webView?.parent
        // removeAllViews on the parent removes the WebView along with every other child of that
        // parent.
        if (parent is ViewGroup) {
            parent.removeAllViews()
        }
        webView?.removeAllViews()
        webView?.destroy()
    }

    /** Append navH, version, channel, statusH, package query params. */
    fun appendAppParams(url: String?) = buildString {
        append(url)
        // Picks the separator so the parameters extend an existing query rather than starting a
        // second one.
        append(if (url?.contains("?") == true) "&" else "?")
        append("navH=")
        // navH is the status bar height plus the converted nav-bar dimension; for example, 24 plus
        // 44 gives navH=68.
        append(SystemBarInsets.getStatusBarHeight() + SystemBarInsets.convertSize(
            DensityUtils.getDimension(BaseApplication.instance, AppConfig.Keys.navHeight)
        ))
        append("&version=")
        append("2.3.9")
        append("&channel=")
        append(SettingsHelper.getChannel())
        append("&statusH=")
        append(SystemBarInsets.getStatusBarHeight())
        append("&package=manyu")
    }

    /**
     * Full WebView configuration (settings, chrome client, web client, JS bridge).
     *
     * [appendAppParams] is left to the caller.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupWebView(
        activity: Activity,
        webView: WebView,
        titleBar: BaseTitleBar,
        rootView: View?,
        progressBar: ProgressBar,
    ) {
        // The bridge must exist before addJavascriptInterface below, which registers this exact
        // instance.
        tataInterface = TataJsBridge(webView)

        webView.settings.apply {
            domStorageEnabled = true
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            pluginState = WebSettings.PluginState.ON
            allowFileAccess = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = 2
            WebView.setWebContentsDebuggingEnabled(false)
        }

        // Page scripts reach the bridge through the global name tataAndroid.
        webView.addJavascriptInterface(tataInterface, "tataAndroid")

        // Chrome client
        webView.webChromeClient =
            ChromeClient(titleBar, progressBar, this, rootView)

        // Web client
        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                // One-shot flag: the first history update after a load clears the earlier entries,
                // and later navigations build history normally.
                if (clearHistoryPending) {
                    clearHistoryPending = false
                    view?.clearHistory()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                // Calls made before progress reaches 100 are ignored, so the bridge is only
                // notified once the page has fully loaded.
                if (view != null && view.progress == 100) {
                    Logger.log("", "")
                    TataJsBridge.notifyPageFinished(view)
                }
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?,
            ) {
                super.onReceivedError(view, request, error)
                loadError = true
            }

            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                response: WebResourceResponse?,
            ) {
                super.onReceivedHttpError(view, request, response)
                // A 404 is not counted as a failure. Any other status, or a null response (whose
                // statusCode is null, which is not 404), sets loadError.
                if (response?.statusCode != 404) {
                    loadError = true
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                if (url?.startsWith("alipays://") == true ||
                    url?.startsWith("weixin://") == true
                ) {
                    // runCatching swallows a failure such as no app handling the scheme. Because
                    // finish() sits in the same block, the Activity closes only if startActivity
                    // succeeded.
                    kotlin.runCatching {
                        activity.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                Uri.parse(url)
                            )
                        )
                        activity.finish()
                    }
                } else if (!isAppPage(url)) {
                    // 其他站点的链接交给浏览器, 不带 JS 桥载入
                    kotlin.runCatching { activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url))) }
                } else {
                    // Returning true below stops the WebView from loading on its own, so in-app
                    // pages are loaded explicitly here and any earlier error state is cleared.
                    if (url != null && view != null) view.loadUrl(url)
                    loadError = false
                }
                return true
            }
        }

        // Gives the WebView focus on touch; returning false lets the touch event still reach the
        // WebView.
        webView.setOnTouchListener { v, _ ->
            if (!v!!.hasFocus()) {
                v.requestFocusFromTouch()
            }
            false
        }
    }

    /**
     * Simplified WebView setup.
     * Mirrors [setupWebView] but without Activity / TitleBar dependencies;
     * Alipay / WeChat links are not opened.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun setupSimpleWebView(
        webView: WebView,
        rootView: View?,
        progressBar: ProgressBar,
    ) {
        // Same setup as setupWebView, except that it installs SimpleChromeClient and routes links
        // differently.
        tataInterface = TataJsBridge(webView)

        webView.settings.apply {
            domStorageEnabled = true
            blockNetworkImage = false
            javaScriptCanOpenWindowsAutomatically = true
            loadsImagesAutomatically = true
            mediaPlaybackRequiresUserGesture = false
            javaScriptEnabled = true
            setSupportZoom(false)
            builtInZoomControls = true
            useWideViewPort = true
            databaseEnabled = true
            setAppCacheEnabled(true)
            pluginState = WebSettings.PluginState.ON
            allowFileAccess = true
            loadWithOverviewMode = true
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = 2
            WebView.setWebContentsDebuggingEnabled(false)
        }

        webView.addJavascriptInterface(tataInterface, "tataAndroid")

        webView.webChromeClient =
            SimpleChromeClient(progressBar, this, rootView)

        webView.webViewClient = object : WebViewClient() {
            override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                super.doUpdateVisitedHistory(view, url, isReload)
                if (clearHistoryPending) {
                    clearHistoryPending = false
                    view?.clearHistory()
                }
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (view != null && view.progress == 100) {
                    Logger.log("", "")
                    // Notify JS bridge that the page is loaded
                    TataJsBridge.notifyPageFinished(view)
                }
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                loadError = true
            }

            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, response: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, response)
                if (response?.statusCode != 404) {
                    loadError = true
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                // Links with these schemes fall through to return true with no action, so they are
                // dropped.
                if (url?.startsWith("alipays://") == true || url?.startsWith("weixin://") == true) {
                    // Alipay / WeChat links are ignored here
                } else if (!isAppPage(url)) {
                    // There is no Activity here, so the view's context is used.
                    // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a non-Activity
                    // context.
                    kotlin.runCatching { view?.context?.startActivity(Intent("android.intent.action.VIEW", Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)) }
                } else {
                    if (url != null && view != null) view.loadUrl(url)
                    loadError = false
                }
                return true
            }
        }

        webView.setOnTouchListener { v, _ ->
            if (!v!!.hasFocus()) {
                v.requestFocusFromTouch()
            }
            false
        }
    }

    /**
     * Append user token, URL-encode, push to WebView.
     * Skips appending navH if already present in the URL.
     * Sets [clearHistoryPending] so the next history update clears the history.
     */
    fun loadUrlWithToken(webView: WebView, baseUrl: String) {
        // Armed before loadUrl so that the history update of this very load clears the earlier
        // entries.
        clearHistoryPending = true
        // absoluteUrl prefixes paths starting with "/" with the configured host, trimming the
        // host's trailing slashes so the join has exactly one slash; other URLs pass through
        // unchanged.
        val baseUrl = absoluteUrl(baseUrl)
        var url = buildString {
            append(baseUrl)
            append(if (baseUrl.contains("?")) "&" else "?")
            append("token=")
            // Encoding keeps characters such as & or = in the token from breaking the query
            // string.
            append(URLEncoder.encode(UserManager.getToken(), "utf-8"))
        }
        // Any occurrence of navH, for example one added by appendAppParams, skips this step.
        // Otherwise only the status bar height is added, with "&" because the token already opened
        // the query.
        if (!url.contains("navH")) {
            url += "&navH=${SystemBarInsets.getStatusBarHeight()}"
        }
        webView.loadUrl(url)
        currentUrl = url
    }

    /** Push a raw URL into the WebView without modifications. */
    fun loadPage(webView: WebView, url: String) {
        // Unlike loadUrlWithToken, this adds no token or navH, but it still resolves relative
        // paths and arms the history clear.
        clearHistoryPending = true
        val url = absoluteUrl(url)
        webView.loadUrl(url)
        currentUrl = url
    }

    /** Hook for view updates; does nothing here. */
    fun onViewUpdated(view: View, state: Boolean = true) {}

    /** 服务器或 app 所开页面的同一主机上的页面 */
    private fun isAppPage(url: String?) = Uri.parse(url ?: "").host.let {
        // A link counts as in-app when its host equals the configured host or the host of
        // currentUrl. For example, with currentUrl on host A, a link to another path on host A
        // reloads in the WebView.
        it == Uri.parse(SettingsHelper.getHost()).host || it == Uri.parse(currentUrl ?: "").host
    }

    /** 相对地址 (以 / 开头) 按服务器地址补全 */
    private fun absoluteUrl(url: String) =
        if (url.startsWith("/")) SettingsHelper.getHost().trimEnd('/') + url else url
}
