/*
 * Shows an image message as a rounded thumbnail. bind accepts image messages and type 33, sizes
 * the view to the image's aspect ratio, then loads every thumbnail entry of the IM image element
 * into it. The load listener stores 0 or 1 under a view tag key. The click handler reads that tag
 * to retry a failed load before passing the click on, and a long click goes to the listener and
 * consumes the event.
 */
package app.chat.holder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.R
import app.image.ImageLoader
import app.ui.text.bindClick as clickNoRepeat
import app.ui.text.DensityUtils as DisplayUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.gallarex.say.common.net.entity.ImMessageInfo
import com.tencent.imsdk.v2.V2TIMImageElem
import com.tencent.imsdk.v2.V2TIMMessage

/**
 * 图片消息的展示和事件处理
 */
class ImageMessageHolder(view: View) : BaseMessageHolder(view) {
    private var imageView: ImageView? = null

    /**
     * Longest side of the preview box in pixels; the shorter side is scaled from it.
     */
    private val maxImageSize = DisplayUtils.dp2px(140f)
    private val imageCornerRadius = DisplayUtils.dp2px(8f)
    /**
     * 存放在 View 上的自定义 tag key，值为 1 表示图片加载失败
     */
    private val TAG = R.id.image_load_failed

    override fun bind(message: ImMessageInfo?, pos: Int) {

        // Without the image view nothing can be bound, so a missing view or message is ignored.
        if (message == null || imageView == null) {
            return
        }
        if (message.msgType == ImMessageInfo.MSG_TYPE_IMAGE || message.msgType == 33) {
            bindImageMessage(message, pos)
        }
    }

    private fun resizeLayoutParams(
        lp: ViewGroup.LayoutParams,
        message: ImMessageInfo
    ): ViewGroup.LayoutParams {

        // A zero dimension would divide by zero below, so the layout params are returned
        // unchanged.
        if (message.imgWidth == 0 || message.imgHeight == 0) {
            return lp
        }

        when {
            // Multiplying before dividing keeps integer precision. For example, with maxImageSize
            // 420, a 1200x800 image gets width 420 and height 420*800/1200 = 280.
            message.imgWidth > message.imgHeight -> {
                lp.width = maxImageSize
                lp.height = maxImageSize * message.imgHeight / message.imgWidth
            }

            message.imgWidth < message.imgHeight -> {
                // Portrait images are capped on height instead: an 800x1200 image gives width 280
                // and height 420, and integer division truncates any fraction.
                lp.width = maxImageSize * message.imgWidth / message.imgHeight
                lp.height = maxImageSize
            }

            else -> {
                lp.width = maxImageSize
                lp.height = maxImageSize
            }
        }
        return lp
    }

    private fun loadImage(message: V2TIMMessage) {

        if (message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE) {
            val list = message.imageElem.imageList

            // Every thumbnail entry starts its own load into the same view; entries of other types
            // are skipped.
            for (image in list) {
                if (image.type == V2TIMImageElem.V2TIM_IMAGE_TYPE_THUMB) {
                    val imgUrl = image.url

                    ImageLoader.loadRoundedImage(
                        imageView,
                        imgUrl,
                        cornerRadius = imageCornerRadius,
                        R.drawable.ic_image_placeholder,
                    // 加载成功记 0，失败记 1
                    object : RequestListener<Drawable> {
                        override fun onResourceReady(
                            resource: Drawable,
                            model: Any,
                            target: Target<Drawable>?,
                            dataSource: DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            // Returning false lets Glide set the drawable on the target as usual.
                            imageView?.setTag(TAG, 0)
                            return false
                        }

                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable>,
                            isFirstResource: Boolean
                        ): Boolean {
                            imageView?.setTag(TAG, 1)
                            return false
                        }
                    })
                }
            }
        }

    }

    private fun bindImageMessage(message: ImMessageInfo, position: Int) {
        // 根据宽高比，调整下预览图大小
        imageView!!.layoutParams = resizeLayoutParams(imageView!!.layoutParams, message)

        // Without the underlying IM message there is nothing to load, and no click handlers are
        // attached.
        val timMessage = message.timMessage ?: return

        loadImage(timMessage)

        imageView?.clickNoRepeat() { v ->

            // 本地可能因为显示没加载出来，点击，会重新加载一次
            if (imageView?.getTag(TAG) == 1) {
                loadImage(timMessage)
            }

            getListener()?.onImageClick(imageView, position, message)
        }
        imageView?.setOnLongClickListener { v ->
            getListener()?.onImageLongClick(v, position, message)
            true
        }
    }

    /**
     * Image rows get zero offset regardless of sender.
     */
    override fun getOppositeOffset(isSelf: Boolean): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.item_chat_image_message
    }

    override fun initVariableViews() {
        imageView = view?.findViewById(R.id.iv_image)
    }
}
