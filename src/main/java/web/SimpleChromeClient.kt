/*
 * Chrome client that drives the progress bar and the error view and reports load completion to
 * WebPageController. At 100 percent it shows the error view only if the controller flagged an
 * error, resets that flag and sets loadingState to true. File chooser requests are forwarded to
 * the controller's callback when one is set.
 */
package web

import android.net.Uri
import android.view.View
import android.widget.ProgressBar
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView

/**
 * 无标题栏的 WebChromeClient: 进度条、加载失败页、文件选择, 加载完成时更新 loadingState
 */
open class SimpleChromeClient(
    private val progressBar: ProgressBar,
    private val controller: WebPageController,
    private val errorView: View?,
) : WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        progressBar.progress = newProgress
        // The bar is hidden from 100 percent on and shown again at any lower progress.
        progressBar.visibility = if (newProgress >= 100) View.GONE else View.VISIBLE
        if (newProgress >= 100) {
            // 本次加载出错才显示失败页; 标记用过即清, 重试成功后不再显示
            errorView?.visibility = if (controller.loadError) View.VISIBLE else View.GONE
            // Reset after each finished load, so a later successful load hides the error view.
            controller.loadError = false
            controller.loadingState.value = true
        }
    }

    override fun onShowFileChooser(
        view: WebView?,
        callback: ValueCallback<Array<Uri>>?,
        params: FileChooserParams?,
    ): Boolean {
        // Without a controller callback, or with a null callback or params, it returns false and
        // the chooser is not handled here.
        val chooser = controller.fileChooserCallback ?: return false
        if (callback == null || params == null) return false
        chooser(callback, params)
        return true
    }
}
