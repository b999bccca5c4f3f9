/*
 * Lets page script in a WebView call into the app. Each annotated method either posts to a named
 * LiveEventBus channel (close, nav style, pay, report) for its subscribers, or hands view work to
 * the main looper (routing, share dialog). After a page finishes loading, notifyPageFinished fires
 * a DOM event so the page knows the bridge can be called.
 */
package oh

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import androidx.fragment.app.FragmentActivity
import app.overlay.JsonHelper
import com.gallarex.say.common.dialog.ShareDialog
import com.gallarex.say.common.net.entity.H5Bean
import com.gallarex.say.common.net.entity.ShareBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.smtt.sdk.WebView
import router.Router

/**
 * 以 window.tataAndroid 注册给 H5 的 JS 接口 (H5 在 JS 线程调用, 界面操作转到主线程)
 */
class TataJsBridge(val webView: WebView) {

    /**
     * Handler on the main looper; openRoute and share post their view work through it.
     */
    private val main = Handler(Looper.getMainLooper())

    /** 关闭当前网页 */
    @JavascriptInterface
    fun close() {
        LiveEventBus.get<Boolean>("ON_H5_BACK_PRESSED").post(true)
    }

    /** 打开 App 页面, param 作为 INFO_KEY */
    @JavascriptInterface
    fun openRoute(path: String, param: String?) {
        // A null or empty param takes the no-argument route, so no INFO_KEY extra is set;
        // otherwise param goes into INFO_KEY.
        main.post { if (param.isNullOrEmpty()) Router.navigate(path) else Router.navigate(path, param) }
    }

    /** 标题栏样式 0..5 */
    @JavascriptInterface
    fun setNavStyle(state: Int) {
        LiveEventBus.get<Int>("WEB_CONTROL_NAV_NOTIFY").post(state)
    }

    /** 购买: 交给网页容器的支付流程 (不真正扣款) */
    @JavascriptInterface
    fun pay(goodsId: String?, payMethod: Int) {
        // A null goodsId is sent as an empty string; payMethod passes through unchanged.
        LiveEventBus.get<H5Bean>("H5_VIP_CHARGE").post(H5Bean("pay", goodsId = goodsId.orEmpty(), payMethod = payMethod))
    }

    /** 分享: json 为 ShareBean, 打开分享面板 */
    @JavascriptInterface
    fun share(json: String?) {
        // Null or malformed json makes runCatching yield null, and the call returns without
        // showing anything.
        val bean = runCatching { JsonHelper.instance.parse(json, ShareBean::class.java) }.getOrNull() ?: return
        // Nothing is shown when the WebView's context is not a FragmentActivity.
        main.post { (webView.context as? FragmentActivity)?.let { ShareDialog.show(it, bean) } }
    }

    /** 举报提交完成 */
    @JavascriptInterface
    fun reportSuccess() {
        LiveEventBus.get<Boolean>("REPORT_SUCCESS").post(true)
    }

    companion object {
        /** 页面加载完成: 派发 tataAndroidReady, 告知 H5 接口已可用 */
        @JvmStatic
        fun notifyPageFinished(webView: WebView) {
            webView.evaluateJavascript("window.dispatchEvent(new Event('tataAndroidReady'))", null)
        }
    }
}
