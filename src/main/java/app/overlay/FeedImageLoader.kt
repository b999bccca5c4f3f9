package app.overlay

import android.widget.ImageView
import com.gallarex.say.common.extension.loadImage
import com.lxj.xpopup.interfaces.XPopupImageLoader

/** 看图弹窗的图片加载: centerCrop 为 false 时整图居中显示 */
class FeedImageLoader(private val centerCrop: Boolean) : XPopupImageLoader {
    override fun loadImage(position: Int, item: Any?, imageView: ImageView) {
        imageView.scaleType = if (centerCrop) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
        imageView.loadImage(item?.toString())
    }
}
