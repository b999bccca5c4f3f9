/*
 * A chrome client that shows the page title in the title bar, in addition to the progress and
 * error handling it inherits.
 */
package web

import android.view.View
import android.widget.ProgressBar
import com.gallarex.say.common.widget.BaseTitleBar
import com.tencent.smtt.sdk.WebView

/**
 * 带标题栏的 WebChromeClient: 另把网页标题显示在标题栏上
 */
class ChromeClient(
    private val titleBar: BaseTitleBar,
    progressBar: ProgressBar,
    controller: WebPageController,
    errorView: View?,
) : SimpleChromeClient(progressBar, controller, errorView) {

    override fun onReceivedTitle(view: WebView?, title: String?) {
        super.onReceivedTitle(view, title)
        // 没有 <title> 时 WebView 给的是地址, 不显示
        if (!title.isNullOrEmpty() && view?.url?.contains(title) != true) {
            titleBar.setTitle(title)
        }
    }
}
