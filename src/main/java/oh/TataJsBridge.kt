package oh

import com.tencent.smtt.sdk.WebView

/**
 * 以 window.tataAndroid 注册给 H5 的 JS 接口
 */
class TataJsBridge(val webView: WebView) {

    companion object {
        /** 页面加载完成: 派发 tataAndroidReady, 告知 H5 接口已可用 */
        @JvmStatic
        fun notifyPageFinished(webView: WebView) {
            webView.evaluateJavascript("window.dispatchEvent(new Event('tataAndroidReady'))", null)
        }
    }
}
