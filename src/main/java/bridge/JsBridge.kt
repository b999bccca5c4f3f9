package bridge

import com.tencent.smtt.sdk.WebView

/**
 * 原生通知 H5 的入口: 在页面里派发事件, 页面没监听时无效果
 */
object JsBridge {
    /** 页面重新回到前台: 派发 tataAndroidResume, H5 借此刷新数据 */
    fun attach(webView: WebView) {
        webView.evaluateJavascript("window.dispatchEvent(new Event('tataAndroidResume'))", null)
    }

    fun inject(webView: WebView) = attach(webView)

    /** 通知 H5 刷新数据 (购买成功等) */
    fun refresh(webView: WebView) = attach(webView)

    fun loadUrl(webView: WebView, url: String) = webView.loadUrl(url)
}
