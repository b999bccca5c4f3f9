/*
 * A full-screen image viewer that opens from a tapped thumbnail and shows a "position/total"
 * counter. show wires up the URL list, a loader that tags each large view with targetId and loads
 * it, and the source view.
 */
package com.gallarex.say.common.dialog

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.gallarex.say.common.extension.loadImage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.XPopupImageLoader
import res.R as Res

/**
 * 全屏看图: 从点击的图片打开, 显示第 index 张与 "序号/总数"
 */
class ImagePopup(context: Context, private val count: Int) : ImageViewerPopupView(context) {

    override fun getImplLayoutId() = Res.layout.popup_image

    override fun onCreate() {
        super.onCreate()
        // position is zero-based, so index 0 of 5 images reads "1/5".
        findViewById<TextView>(Res.id.tv_index).text = "${position + 1}/$count"
    }

    companion object {
        /** targetId 设给显示大图的 ImageView */
        fun show(context: Context, from: ImageView, container: ViewGroup, index: Int, urls: List<String>, targetId: Int) {
            val popup = ImagePopup(context, urls.size)
            popup.setImageUrls(urls).setXPopupImageLoader(XPopupImageLoader { _, item, view ->
                view.id = targetId
                view.loadImage(item as String)
            })
            // Sets the tapped view as the transition source, and index as the starting position
            // that onCreate reads.
            popup.setSrcView(from, index)
            XPopup.Builder(container.context).asCustom(popup).show()
        }
    }
}
