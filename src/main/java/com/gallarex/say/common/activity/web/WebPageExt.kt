/*
 * Extension accessors for web pages. They expose the title bar's back button and title as
 * properties, store a file chooser callback on WebPageController, and return its loadingState for
 * the status bar.
 */
package com.gallarex.say.common.activity.web

import android.net.Uri
import android.widget.ImageView
import android.widget.TextView
import com.gallarex.say.common.widget.BaseTitleBar
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import web.WebPageController

// 网页容器按属性名取标题栏的返回键与标题
val BaseTitleBar.ivBackBar: ImageView? get() = getIvBackBar()
val BaseTitleBar.tvTitleBar: TextView? get() = getTvTitleBar()

fun WebPageController.setFileChooserCallback(
    callback: (ValueCallback<Array<Uri>>, WebChromeClient.FileChooserParams) -> Unit
) {
    fileChooserCallback = callback
}

/** 页面加载中的状态 (true 时状态栏用深色图标) */
fun WebPageController.lightStatusBarState() = loadingState
